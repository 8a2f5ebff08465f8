/*
 * Contract for looking up lines: by schedule, by a list of ids or a single id, and as flows for a
 * stop point, an entrance, a stop area or all lines.
 */
package fr.selberex.android.repository.line

import fr.selberex.android.model.Entrance
import fr.selberex.android.model.Line
import fr.selberex.android.model.StopArea
import fr.selberex.android.model.StopPoint
import fr.selberex.android.rest.Schedule
import kotlinx.coroutines.flow.Flow

interface LineRepositoryInterface {
    /**
     * Returns the schedule paired with its line, and either side may be null.
     */
    suspend fun getLineForSchedule(schedule: Schedule): Pair<Schedule?, Line?>
    fun getLinesForStopPoint(stopPoint: StopPoint?): Flow<List<Line?>?>
    fun getLinesForEntrance(entrance: Entrance?): Flow<List<Line?>?>
    suspend fun getLinesByIds(ids: List<String?>?): List<Line?>?
    fun getLinesForStopArea(stopArea: StopArea?): Flow<List<Line?>?>
    suspend fun getLine(id: String?): Flow<Line?>
    val lines: Flow<List<Line?>?>
}
