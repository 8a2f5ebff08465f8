package fr.selberex.android.fragment.schedule

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.extension.formatDate
import fr.selberex.android.model.Line
import fr.selberex.android.model.LineType
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.line.LineRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface
import fr.selberex.android.rest.Schedule
import fr.selberex.android.screen.search.HeaderCell
import fr.selberex.android.screen.search.NoServiceCell
import fr.selberex.android.screen.search.TimeCell
import fr.selberex.android.ui.lineWarning.LineWarningViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.Cell
import java.util.Date
import javax.inject.Inject

/**
 * The timetable of a line at a stop (arguments "schedule" and "line" of the departure row): the
 * day's and the next day's passages towards one destination, the other direction on demand.
 */
@HiltViewModel
class ScheduleViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val elevatorWarningRepository: ElevatorWarningRepositoryInterface,
    private val messagesRepository: MessagesRepositoryInterface,
    private val lineRepository: LineRepositoryInterface,
    private val stopScheduleRepository: StopScheduleRepositoryInterface,
    private val stopPointRepository: StopPointRepositoryInterface,
) : ViewModel() {

    /** The departure row's schedule with its line. */
    class LineSchedule(val schedule: Schedule, val line: Line?)

    private val selected = LineSchedule(savedStateHandle.get<Schedule>("schedule")!!, savedStateHandle.get<Line>("line"))
    private val directions = MutableStateFlow(listOf(selected.schedule))
    private val current = MutableStateFlow(selected.schedule)
    private val stopName = MutableStateFlow(selected.schedule.stop.name)
    private val destination = MutableStateFlow<String?>(selected.schedule.destination.name)
    private val cells = MutableStateFlow<List<Cell>>(emptyList())
    private val color = MutableStateFlow(selected.line?.let { runCatching { android.graphics.Color.parseColor(it.lineColor) }.getOrNull() })

    /** The line's picto with its warning (traffic messages, lift outages). */
    val lineWarning: LineWarningViewModel? = selected.line?.let { LineWarningViewModel(it, elevatorWarningRepository, messagesRepository) }

    fun schedule(): LineSchedule = selected

    fun next(): StateFlow<String> = stopName

    fun destination(): StateFlow<String?> = destination

    fun scheduleCells(): StateFlow<List<Cell>> = cells

    fun lineColor(): StateFlow<Int?> = color

    /** The line's traffic messages, one title after the other. */
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    fun messages(): Flow<String?> = selected.line?.let { line ->
        messagesRepository.getInfoByLine(line.id).catch { emit(emptyList()) }.flatMapConcat { messages -> messages.map { it.title }.asFlow() }
    } ?: flowOf(null)

    /** An on-demand line has no passages to list: its time card stands for the timetable. */
    fun isTimeCardMode(): Boolean = selected.line?.lineType == LineType.tad

    /** The program names no address for a line's time card (nor does the map's line header handle its download). */
    fun onDownload() = Unit

    /** The passages of the other direction (the next one, round). */
    fun onDestinationClick() {
        val all = directions.value
        current.value = all[(all.indexOfFirst { it.destination.id == current.value.destination.id } + 1) % all.size]
        show()
    }

    /** Loads the line's passages at the stop from now on, every direction. */
    fun refresh() {
        viewModelScope.launch {
            val stop = selected.schedule.stop
            val point = runCatching { stopPointRepository.stopPointById(stop.id).firstOrNull() }.getOrNull()
            point?.name?.takeIf { it.isNotEmpty() }?.let { stopName.value = it }
            val areaId = point?.idStopArea?.takeIf { it.isNotEmpty() } ?: stop.id
            val lineId = selected.line?.id ?: selected.schedule.line.id
            val found = runCatching { stopScheduleRepository.stopSchedulesForLine(areaId, lineId, Date()).first() }.getOrNull()
                ?.departures?.stopAreas?.flatMap { it.schedules }?.filter { it.line.id == lineId }.orEmpty()
            if (found.isNotEmpty()) {
                directions.value = found
                current.value = found.firstOrNull { it.destination.id == current.value.destination.id } ?: found.first()
            }
            show()
        }
    }

    /** A header per day, then the day's times; a direction without passages says so. */
    private fun show() {
        destination.value = current.value.destination.name
        cells.value = current.value.journeys.groupBy { it.date?.formatDate("EEEE d MMMM").orEmpty() }
            .flatMap { (day, journeys) ->
                listOf<Cell>(HeaderCell(day)) + journeys.map { TimeCell(it.date?.formatDate("HH:mm").orEmpty(), null, it.realTime == "1") }
            }
            .ifEmpty { listOf(NoServiceCell()) }
    }
}
