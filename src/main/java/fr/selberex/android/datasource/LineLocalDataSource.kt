package fr.selberex.android.datasource

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.datasource.room.DataJsonDataBase
import fr.selberex.android.model.Line
import javax.inject.Inject

/**
 * Lines of the network data stored by [DataJsonDataBase]; the lines of a stop are those its stop
 * points list.
 */
class LineLocalDataSource @Inject constructor(@ApplicationContext context: Context) : LineLocalDataSourceInterface {

    private val database = DataJsonDataBase.getInstance(context)

    override suspend fun getAll(): List<Line> = database.lineDao().getAll()

    override suspend fun getByIds(ids: List<String>): List<Line> = database.lineDao().getByIds(ids)

    override suspend fun getByStopPoint(stopPointId: String): List<Line> =
        getByIds(database.stopPointDao().getById(stopPointId)?.lines.orEmpty())

    /**
     * The lines serving a stop area, the destination of a route.
     */
    override suspend fun getByDestination(destination: String): List<Line> =
        getByIds(database.stopPointDao().getByStopArea(destination).flatMap { it.lines }.distinct())

    override suspend fun getByCategory(category: String): List<Line> = database.lineDao().getByType(category)
}
