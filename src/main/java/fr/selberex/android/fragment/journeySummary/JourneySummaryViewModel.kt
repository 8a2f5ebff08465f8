/*
 * Builds the cell list for one journey's summary. Stop chunks are skipped, each service chunk
 * becomes a cell, a run of street chunks becomes one street cell, and only street cells at the
 * start or end of the list are kept. bind computes the list once and emits it into a replaying
 * shared flow that the fragment collects.
 */
package fr.selberex.android.fragment.journeySummary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.emitTo
import fr.selberex.android.model.JourneyX
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@HiltViewModel
class JourneySummaryViewModel @Inject constructor(
        private val elevatorWarningRepository: ElevatorWarningRepositoryInterface,
        private val messagesRepository: MessagesRepositoryInterface,
) : ViewModel() {
    /**
     * replay = 1 keeps the last list, so a collector that subscribes after bind, or after the
     * fragment is recreated, still receives it.
     */
    private val warningsChannel = MutableSharedFlow<List<JourneySummaryCellViewModel>>(replay = 1)
    val sharedElements = warningsChannel.asSharedFlow()

    fun bind(journey: JourneyX?) {
        flowOf(Unit).map {
            val items = arrayListOf<JourneySummaryCellViewModel>()
            // Consecutive street chunks are merged into a single street cell
            var streetCount = 0
            val chunks = journey?.chunks
            if (journey != null && chunks != null) {
                val filteredItems = chunks.filter { it.stop == null }
                filteredItems.forEachIndexed { index, chunk ->
                    val isLastItem = filteredItems.count() == (index + 1)
                    if (chunk.street != null) {
                        streetCount++
                    } else {
                        if (streetCount > 0) {
                            // A street run just before the final chunk gets true as its first
                            // argument, unless the journey has exactly one service chunk.
                            val isFirstItem = if (isLastItem) {
                                chunks.filter { it.service != null }.count() != 1
                            } else { false }
                            items.add(JourneySummaryCellViewModel(isFirstItem, true, null, elevatorWarningRepository, messagesRepository))
                        }

                        items.add(JourneySummaryCellViewModel(isLastItem, false, chunk.service, elevatorWarningRepository, messagesRepository))

                        streetCount = 0
                    }
                }
            }
            // Street chunks at the end are never followed by a service chunk, so they are flushed
            // here as a closing street cell.
            if (streetCount > 0) {
                items.add(JourneySummaryCellViewModel(isLast = true, isStreet = true, null, elevatorWarningRepository, messagesRepository))
            }
            // For example, street, street, service A, street, service B builds street, A, street,
            // B; the inner street cell is then dropped, leaving street, A, B.
            items.filterIndexed { index, it -> !it.isStreet || index == 0 || index == items.size - 1 }

        }.emitTo(warningsChannel).collectIn(viewModelScope)
    }
}
