/*
 * Backs a line-picker screen. bind turns three UI input flows into coroutines in viewModelScope
 * that update a list state and emit one-shot events. A selected line is checked against the
 * geometry repository, which decides between a selected-line event and an alert event, and a back
 * press becomes a close event. Search text filters a snapshot of the repository lines, and the
 * latest full or filtered list is wrapped in LineViewModel objects. Each call to bind launches a
 * new set of collectors.
 */
package fr.selberex.android.fragment.linesmapping

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import fr.selberex.android.extension.collectInto
import fr.selberex.android.extension.removeDiacritics
import fr.selberex.android.model.Line
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.geometry.GeometryRepositoryInterface
import fr.selberex.android.repository.line.LineRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import java.util.Locale

@HiltViewModel
class LinesMappingViewModel @Inject constructor(
        private val lineRepository: LineRepositoryInterface,
        private val warningRepository: ElevatorWarningRepositoryInterface,
        private val messagesRepository: MessagesRepositoryInterface,
        private val geometryRepository: GeometryRepositoryInterface,
        private val alertRepository: AlertRepositoryInterface
) : ViewModel() {
    /**
     * Stays empty until the merged line stream first emits.
     */
    private val lines = MutableStateFlow<List<LineViewModel>>(emptyList())
    /**
     * These event flows keep no replay and no buffer, so an emission made while nothing is
     * collecting is lost, and a late subscriber never sees earlier events.
     */
    private val selectLineEvents = MutableSharedFlow<Line>()
    private val closeEvents = MutableSharedFlow<Unit>()
    private val alertDialogEvents = MutableSharedFlow<Unit>()

    val sharedLines: StateFlow<List<LineViewModel>> = lines.asStateFlow()
    val selectedLine: SharedFlow<Line> = selectLineEvents.asSharedFlow()
    val sharedClose: SharedFlow<Unit> = closeEvents.asSharedFlow()
    val showAlertDialog: SharedFlow<Unit> = alertDialogEvents.asSharedFlow()

    fun bind(
            onSearch: Flow<String>,
            onSelectLine: Flow<LineViewModel>,
            onBack: Flow<Unit>
    ) {
        // A line can only be shown on the map when it has geometries, otherwise an alert is raised
        onSelectLine
                .onEach { lineViewModel ->
                    val geometries = geometryRepository.getLineGeometries(lineViewModel.line).first().orEmpty()
                    // Only the first geometry emission is read, and a null result counts as empty,
                    // so it also leads to the alert.
                    if (geometries.isNotEmpty()) {
                        selectLineEvents.emit(lineViewModel.line)
                    } else {
                        alertDialogEvents.emit(Unit)
                    }
                }
                .launchIn(viewModelScope)

        onBack
                .onEach { closeEvents.emit(Unit) }
                .launchIn(viewModelScope)

        // Matches the search against the accent-free name or the line id
        val searchLines = onSearch
            .map { search ->
                val searchLower = search.lowercase(Locale.getDefault())
                val searchNormalized = searchLower.removeDiacritics()
                // first() takes a snapshot of the lines, so later repository changes do not re-run
                // the current search, and a null snapshot makes the search result null.
                lineRepository.lines
                    .first()
                    ?.filterNotNull()
                    ?.filter { line: Line ->
                        val nameNormalized = line.name.lowercase(Locale.getDefault()).removeDiacritics()
                        // The name goes through the same lowercase and removeDiacritics steps as
                        // the search, while the id is only lowercased. For example, the search
                        // "A1" becomes "a1" and matches the id "A12" through its lowercased form
                        // "a12".
                        nameNormalized.contains(searchNormalized) ||
                            line.id.lowercase(Locale.getDefault()).contains(searchLower)
                    }
            }

        // Whichever source emitted last wins, so a repository update replaces filtered results
        // with the full list even while search text is present. distinctUntilChanged skips a list
        // equal to the previous one, so the LineViewModel objects are not rebuilt for it.
        merge(lineRepository.lines, searchLines)
                .buffer()
                .distinctUntilChanged()
                .map { allLines ->
                    allLines!!.filterNotNull().map { line ->
                        LineViewModel(
                                line,
                                warningRepository,
                                messagesRepository,
                                alertRepository
                        )
                    }
                }
                .collectInto(lines)
                .launchIn(viewModelScope)
    }
}
