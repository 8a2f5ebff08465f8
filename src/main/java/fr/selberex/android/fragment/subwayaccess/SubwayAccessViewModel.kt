/*
 * Turns outage statuses and the line list from repositories into the rows and line list shown for
 * subway access, and into close and error-toast events. bind starts every collection in the view
 * model scope. A back flow becomes close events, and an error status becomes a toast. A success
 * status stores its outages; then, on each emission of the lines flow, the code keeps subway
 * lines, keeps teleo lines only when remote config enables them, and rebuilds the shared lines and
 * cells fields before publishing fresh lists through two state flows. Calling bind again cancels
 * the collections started by the previous call.
 */
package fr.selberex.android.fragment.subwayaccess

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import fr.selberex.android.R
import fr.selberex.android.extension.isTrue
import fr.selberex.android.model.Line
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.entrance.EntranceRepositoryInterface
import fr.selberex.android.repository.entrance.OutageResponse
import fr.selberex.android.repository.line.LineRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface
import fr.selberex.android.rest.Outage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The messages, warning and alert repositories are only handed on to each CellOutageViewModel
 * built here, while the entrance, line and remote config repositories drive the rebuild.
 */
@HiltViewModel
class SubwayAccessViewModel @Inject constructor(
    private val entranceRepository: EntranceRepositoryInterface,
    private val linesRepository: LineRepositoryInterface,
    private val messagesRepository: MessagesRepositoryInterface,
    private val warningRepository: ElevatorWarningRepositoryInterface,
    private val alertRepository: AlertRepositoryInterface,
    private val remoteConfigRepository: RemoteConfigRepositoryInterface,
) : ViewModel() {

    //region Events

    private val closeEvents = MutableSharedFlow<Unit>()
    /**
     * It starts as an empty list, and as a state flow it gives its latest list to each new
     * collector.
     */
    private val unavailableLinesState = MutableStateFlow<List<Line>>(listOf())
    /**
     * It has no replay, so a toast emitted while nothing collects showAlert is dropped rather than
     * shown later.
     */
    private val alertEvents = MutableSharedFlow<ToastFeedBackModel>()
    private val unavailableEntrancesState = MutableStateFlow<List<CellOutageViewModel>>(listOf())

    /**
     * These are read-only views, so only this view model can emit on them.
     */
    val sharedClose = closeEvents.asSharedFlow()
    val sharedUnavailableLines = unavailableLinesState.asStateFlow()
    val sharedUnavailableEntrances = unavailableEntrancesState.asStateFlow()
    val showAlert = alertEvents.asSharedFlow()

    //endregion

    private val bindJobs = mutableListOf<Job>()

    /**
     * It holds header and grouped outage cells in id-sorted line order; the all-working rows are
     * added only to the published entrances list, never here.
     */
    val cells: MutableList<CellOutageViewModel> = ArrayList()
    /**
     * It is replaced on each success status and read by every later rebuild, so a new lines
     * emission reuses the last outages received.
     */
    var outages: List<Outage> = emptyList()
    /**
     * Cleared and refilled on every emission of the filtered lines, as is the cells list, so a
     * repeated emission rebuilds headers and outage cells instead of duplicating them.
     */
    var lines: MutableList<Line> = ArrayList()

    //region Inputs

    fun bind(
        onBack: Flow<Unit>,
    ) {

        // Cancelling before clearing stops the collectors from an earlier bind, which would
        // otherwise keep running and emit every event twice.
        bindJobs.forEach { it.cancel() }
        bindJobs.clear()

        bindJobs += onBack.onEach {

            // closeEvents has no buffer, so this suspends until current collectors take the event,
            // and the event is lost if none is collecting.
            closeEvents.emit(Unit)

        }.launchIn(viewModelScope)

        // ----------------

        bindJobs += entranceRepository.getOutageStatus()
            .filterIsInstance<OutageResponse.Error>()
            .onEach { outage ->

                alertEvents.emit(
                    ToastFeedBackModel(
                        outage.exception,
                        R.string.server_internal_error,
                    )
                )

            }.launchIn(viewModelScope)

        // ----------------

        bindJobs += entranceRepository.getOutageStatus()
            .filterIsInstance<OutageResponse.Success>()
            .onEach { outage ->

                outages = outage.outages

            }
            .flatMapMerge { linesRepository.lines }
            .map { allLines ->
                allLines.orEmpty().filterNotNull().filter { line ->
                    line.isSubway() || line.isTeleo() && remoteConfigRepository.isTeleoEnabled()
                }
            }
            .onEach { availableLines ->

                lines.clear()
                cells.clear()
                lines.addAll(availableLines)

                // One header per line, followed by its outages grouped by stop area
                lines.sortedBy { it.id }.forEach { line ->
                    cells.add(
                        CellOutageViewModel(
                            outage = emptyList(),
                            isHeader = true,
                            name = "",
                            line = line,
                            messagesRepository = messagesRepository,
                            warningRepository = warningRepository,
                            alertRepository = alertRepository,
                        )
                    )
                    // Outages whose lines is null are skipped. The sort key is the A rank for line
                    // A, the B rank for line B and the teleo rank for any other id. groupBy keeps
                    // first-seen order, so with ranks X:1 at Foo, Y:2 at Bar and Z:3 at Foo, the
                    // cells are Foo[X, Z] then Bar[Y].
                    outages
                        .filter { it.lines?.contains(line.id) ?: false }
                        .sortedBy { outage ->
                            when (line.id) {
                                "A" -> outage.rank.a
                                "B" -> outage.rank.b
                                else -> outage.rank.teleo
                            }
                        }
                        .groupBy { it.stop_area_name }
                        .map { (stopAreaName, stopAreaOutages) ->
                            CellOutageViewModel(
                                outage = stopAreaOutages,
                                isHeader = false,
                                name = stopAreaName,
                                line = line,
                                messagesRepository = messagesRepository,
                                warningRepository = warningRepository,
                                alertRepository = alertRepository,
                            )
                        }
                        .forEach { cells.add(it) }
                }

                // For example, cells [H(A), Foo, H(B), H(T)] become [H(A), Foo, H(B),
                // AllWorking(B), H(T)], and the trailing check below then appends AllWorking(T).
                val entrances = mutableListOf<CellOutageViewModel>()
                cells.forEachIndexed { index, cell ->
                    // A header directly followed by another header has no outage: add an empty cell for it
                    if (index > 0 && cell.isHeader && cells[index - 1].isHeader) {
                        // The empty row takes the previous header's line because it stands for
                        // that line having no outage.
                        entrances.add(
                            CellOutageViewModel(
                                outage = emptyList(),
                                isAllWorking = true,
                                name = "",
                                line = cells[index - 1].line,
                                messagesRepository = messagesRepository,
                                warningRepository = warningRepository,
                                alertRepository = alertRepository,
                            )
                        )
                    }
                    entrances.add(cell)
                }

                // The last header has no following header to trigger the loop above, so it gets
                // its all-working row here; an empty list gives a null last element, isTrue is
                // false, and nothing is added.
                entrances.takeIf { it.lastOrNull()?.isHeader.isTrue() }?.add(
                    CellOutageViewModel(
                        line = entrances.last().line,
                        outage = emptyList(),
                        isAllWorking = true,
                        name = "",
                        messagesRepository = messagesRepository,
                        warningRepository = warningRepository,
                        alertRepository = alertRepository,
                    )
                )

                // It publishes every line kept by the filter, including lines without outages,
                // ordered by name rather than by the id order used for the cells.
                unavailableLinesState.emit(lines.sortedBy { it.name })
                // entrances is a new list on each rebuild, so collectors never see it change while
                // they hold it.
                unavailableEntrancesState.emit(entrances)
            }
            .flatMapMerge { entranceRepository.unavailableEntrances }
            .launchIn(viewModelScope)
    }

    //endregion

}
