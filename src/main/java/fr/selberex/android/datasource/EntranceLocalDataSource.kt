package fr.selberex.android.datasource

import android.content.Context
import com.google.android.gms.maps.model.LatLngBounds
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.datasource.room.EntranceDao
import fr.selberex.android.datasource.room.SelberexDatabase
import fr.selberex.android.model.Entrance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Metro entrances stored by [SelberexDatabase].
 */
class EntranceLocalDataSource @Inject constructor(
    @ApplicationContext context: Context
) : EntranceLocalDataSourceInterface {

    private val dao: EntranceDao = SelberexDatabase.getInstance(context).entranceDao()

    override suspend fun getAll(): List<Entrance> = dao.getAll()

    override suspend fun getById(id: String): Entrance? = dao.getById(id)

    override suspend fun getInBounds(region: LatLngBounds): List<Entrance> =
        dao.getNearby(
            region.southwest.latitude,
            region.northeast.latitude,
            region.southwest.longitude,
            region.northeast.longitude,
        )

    /**
     * Emits once at collection, then on each change of the entrance table.
     */
    override fun observeById(id: String): Flow<Unit> = dao.observeById(id).map { }
}
