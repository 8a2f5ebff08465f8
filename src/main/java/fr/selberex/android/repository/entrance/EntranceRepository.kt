package fr.selberex.android.repository.entrance

import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.datasource.EntranceLocalDataSourceInterface
import fr.selberex.android.datasource.UnavailableEntranceDataSourceInterface
import fr.selberex.android.model.Entrance
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Metro entrances of the local data, and those whose lift is out of order.
 */
class EntranceRepository @Inject constructor(
    private val unavailableEntranceDataSource: UnavailableEntranceDataSourceInterface,
    private val entranceLocalDataSource: EntranceLocalDataSourceInterface
) : EntranceRepositoryInterface {

    override fun getOutageStatus(): Flow<OutageResponse> = unavailableEntranceDataSource.getUnavailableEntrances()

    override fun getEntrancesInBounds(bounds: LatLngBounds): Flow<List<Entrance>> =
        flow { emit(entranceLocalDataSource.getInBounds(bounds)) }

    override suspend fun getEntranceById(id: String): Entrance =
        checkNotNull(entranceLocalDataSource.getById(id)) { "No entrance $id" }

    /**
     * The known entrances among the ids the elevator service reports out of order.
     */
    override val unavailableEntrances: Flow<List<Entrance>>
        get() = unavailableEntranceDataSource.getElevatorEntranceUnavailable().mapNotNull { response ->
            (response as? UnavailableEntranceResponse.Success)?.entrancesKO?.entrances_ko?.map { it.toString() }
                ?.let { ids -> entranceLocalDataSource.getAll().filter { it.id in ids } }
        }

    override fun getEntrances(): Flow<List<Entrance>> = flow { emit(entranceLocalDataSource.getAll()) }
}
