package fr.selberex.android.repository.line

import fr.selberex.android.datasource.LineLocalDataSourceInterface
import fr.selberex.android.model.Entrance
import fr.selberex.android.model.Line
import fr.selberex.android.model.StopArea
import fr.selberex.android.model.StopPoint
import fr.selberex.android.rest.Schedule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Lines of the network, read from the local data.
 */
class LineRepository @Inject constructor(
    private val localDataSource: LineLocalDataSourceInterface
) : LineRepositoryInterface {

    /**
     * A schedule's line is found by its short name, which is the stored line's id.
     */
    override suspend fun getLineForSchedule(schedule: Schedule): Pair<Schedule?, Line?> =
        schedule to localDataSource.getByIds(listOf(schedule.line.shortName)).firstOrNull()

    override fun getLinesForStopPoint(stopPoint: StopPoint?): Flow<List<Line?>?> = flow {
        emit(stopPoint?.let { localDataSource.getByStopPoint(it.id) })
    }

    override fun getLinesForEntrance(entrance: Entrance?): Flow<List<Line?>?> = flow {
        emit(entrance?.let { localDataSource.getByDestination(it.idStopArea) })
    }

    override suspend fun getLinesByIds(ids: List<String?>?): List<Line?>? =
        ids?.let { localDataSource.getByIds(it.filterNotNull()) }

    override fun getLinesForStopArea(stopArea: StopArea?): Flow<List<Line?>?> = flow {
        emit(stopArea?.let { localDataSource.getByDestination(it.id) })
    }

    override suspend fun getLine(id: String?): Flow<Line?> = flow {
        emit(id?.let { localDataSource.getByIds(listOf(it)).firstOrNull() })
    }

    override val lines: Flow<List<Line?>?>
        get() = flow { emit(localDataSource.getAll()) }
}
