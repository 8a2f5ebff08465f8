/*
 * Turns traffic messages from the repository into titled sections of cells for a screen and lets a
 * text query narrow those sections. Successful repository results are grouped by sectionsOf into
 * State and held in headersFlow. search builds a filtered copy of the latest headersFlow value and
 * pushes it into queryFlow. Both flows are merged into stateFlow, so whichever emits last is what
 * observers of state see, and a later repository emission replaces a filtered result.
 */
package fr.selberex.android.screen.menu.networkInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.R
import fr.selberex.android.datasource.room.entity.MessageTrafficEntity
import fr.selberex.android.extension.emitIn
import fr.selberex.android.model.LineType
import fr.selberex.android.ui.lineWarning.LineWarningPictoViewModel
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import fr.selberex.common.model.NetworkResult
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface
import strings.removeAccents

class InfosTrafficViewModel(
    infoTrafficRepository: InfoTrafficRepositoryInterface,
    remoteConfigRepository: RemoteConfigRepositoryInterface
) : ViewModel() {

    data class State(
        val headers: List<InfoTrafficSectionState>
    )

    data class InfoTrafficSectionState(
        val title: Int,
        val image: Int?,
        val cells: List<InfoTrafficCellState>
    ) {
        /**
         * Sections built from a string resource carry no image.
         */
        constructor(title: Int, messages: List<MessageTrafficEntity>) :
                this(title, null, messages.map { InfoTrafficCellState(it) })

        /**
         * Takes both the title and the icon from the line type.
         */
        constructor(type: LineType, messages: List<MessageTrafficEntity>) :
                this(type.contentDescription, type.iconRes, messages.map { InfoTrafficCellState(it) })
    }

    data class InfoTrafficCellState(
        val title: Any?,
        val image: Int?,
        val information: String?,
        val line: LineWarningPictoViewModel.LineKey?,
        val url: String?,
    ) {
        private companion object {
            // When the message is tied to a line, only the part after the last ':' is kept
            fun titleOf(message: MessageTrafficEntity): String? {
                val title = message.messageTraffic?.title
                // Leaves the title whole when the first lineTraffic is missing or its toLine() is
                // null.
                message.lineTraffic?.firstOrNull()?.toLine() ?: return title
                // The split result is never empty, so the elvis fallback only applies when title
                // is null. For example, "Ligne A: Travaux" becomes " Travaux" with its leading
                // space kept, and a title with no ':' stays whole.
                return title?.split(":")?.lastOrNull() ?: title
            }

            fun lineKeyOf(message: MessageTrafficEntity): LineWarningPictoViewModel.LineKey? {
                // Only the first lineTraffic entry is used, so any further lines on a message get
                // no key.
                return message.lineTraffic?.firstOrNull()?.toLineEntity()
                    ?.let { LineWarningPictoViewModel.LineKey.EntityKey(it) }
            }
        }

        /**
         * The cell image is always null here; only section headers get icons.
         */
        constructor(message: MessageTrafficEntity) :
                this(
                    title = titleOf(message),
                    image = null,
                    information = message.messageTraffic?.content,
                    line = lineKeyOf(message),
                    url = message.messageTraffic?.url
                )
    }

    /**
     * Has no replay, so only collectors active when search emits receive its value.
     */
    private val queryFlow = MutableSharedFlow<State?>()
    /**
     * Loading and error results are dropped, so the state stays at its last good value or null
     * until a Success with non-null data arrives.
     */
    private val headersFlow = infoTrafficRepository.observeTraffic(refresh = true)
        .mapNotNull { it as? NetworkResult.Success<List<MessageTrafficEntity>> }
        .mapNotNull { it.data }
        .map { sectionsOf(it, remoteConfigRepository::showEmptySections) }
        .map(::State)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    val state: StateFlow<State?>
        get() = stateFlow

    /**
     * Must be declared after headersFlow and queryFlow because its initializer reads both, while
     * state above is a getter and is read later.
     */
    private val stateFlow: StateFlow<State?> = merge(headersFlow, queryFlow)
        .buffer()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    fun search(query: String) {
        // The query is both lowercased and passed through removeAccents, so every compared text
        // must be normalized the same way to match.
        val value = query.lowercase()
            .removeAccents()
            .let { normalizedQuery ->
                if (query.isEmpty()) {
                    // The emptiness check uses the raw query, so an empty string restores the
                    // unfiltered sections.
                    headersFlow.value
                } else {
                    fun String?.definitelyContains(
                        query: String,
                        removeAccents: Boolean
                    ): Boolean {
                        this ?: return false
                        val value =
                            (if (removeAccents) {
                                // For example, "Métro fermé" becomes "metro ferme" and matches the
                                // query "metro".
                                this.lowercase().removeAccents()
                            } else {
                                // Line texts are only lowercased, so an accented line text does
                                // not match an accent-free query.
                                this.lowercase()
                            })
                        return value.contains(query)
                    }

                    fun InfoTrafficCellState.toPredicate(): Boolean {
                        // A cell is kept if any one of its title, information or line text
                        // contains the query.
                        return title?.toString().definitelyContains(
                            query = normalizedQuery,
                            removeAccents = true
                        ) ||
                                information.definitelyContains(
                                    query = normalizedQuery,
                                    removeAccents = true
                                ) ||
                                line?.text.definitelyContains(
                                    query = normalizedQuery,
                                    removeAccents = false
                                )
                    }

                    fun InfoTrafficSectionState.filter(): InfoTrafficSectionState? {
                        val cells = cells.filter { it.toPredicate() }

                        // Sections with no matching cells are dropped rather than shown empty.
                        return if (cells.isEmpty()) null else copy(cells = cells)
                    }

                    // If no headers have loaded yet, this yields null and the screen state becomes
                    // null.
                    headersFlow.value?.copy(
                        headers = headersFlow.value
                            ?.headers
                            ?.mapNotNull { it.filter() } ?: emptyList()
                    )
                }
            }
        // emitIn is given viewModelScope to push the filtered state into queryFlow.
        queryFlow.emitIn(value, viewModelScope)
    }

    private companion object {
        /**
         * Builds sections in a fixed order: global, subway, tram, cablecar, lineo, bus, tad,
         * school. A message can land in both the global section and a mode section, and a message
         * matching neither is not shown.
         */
        fun sectionsOf(
            messages: List<MessageTrafficEntity>,
            showEmptySections: () -> Boolean
        ): List<InfoTrafficSectionState> {
            // Only the first lineTraffic entry decides a message's mode.
            fun commercialModeOf(
                message: MessageTrafficEntity
            ) = message.lineTraffic?.firstOrNull()?.transportMode?.commercialMode

            fun MessageTrafficEntity.hasScope(scope: String) = messageTraffic?.scope == scope

            // The sequence is lazy, so each section's filter runs only when toList below pulls it.
            fun List<MessageTrafficEntity>.groupBySection(
                isTadModuleEnabled: () -> Boolean,
            ) = sequence {
                yield(
                    InfoTrafficSectionState(
                        title = R.string.info_global,
                        messages = filter { it.hasScope("global") }
                    )
                )
                yield(
                    InfoTrafficSectionState(
                        type = LineType.subway,
                        messages = filter { commercialModeOf(it) == LineType.subway.commercialMode }
                    )
                )

                yield(
                    InfoTrafficSectionState(
                        type = LineType.tram,
                        messages = filter { commercialModeOf(it) == LineType.tram.commercialMode }
                    )
                )

                yield(
                    InfoTrafficSectionState(
                        type = LineType.cablecar,
                        messages = filter {
                            commercialModeOf(it) == LineType.cablecar.commercialMode
                        }
                    )
                )

                yield(
                    InfoTrafficSectionState(
                        type = LineType.lineo,
                        messages = filter { commercialModeOf(it) == LineType.lineo.commercialMode }
                    )
                )

                yield(
                    InfoTrafficSectionState(
                        type = LineType.bus,
                        messages = filter {
                            // Shuttle messages are shown under the bus section.
                            commercialModeOf(it) == LineType.bus.commercialMode
                                    || commercialModeOf(it) == LineType.shuttle.commercialMode
                        }
                    )
                )

                // Built before deciding whether to yield it, so its cells can be checked against
                // the flag.
                val tadSection = InfoTrafficSectionState(
                    type = LineType.tad,
                    messages = filter { commercialModeOf(it) == LineType.tad.commercialMode }
                )

                // The TAD section is left out when it is empty and the flag is not set
                if (!(tadSection.cells.isEmpty() && (!isTadModuleEnabled() || tadSection.cells.isNotEmpty()))) {
                    // The condition reduces to: yield when there are cells, or when
                    // isTadModuleEnabled() is true. Here that flag is showEmptySections.
                    yield(tadSection)
                }

                yield(
                    InfoTrafficSectionState(
                        type = LineType.school,
                        messages = filter { commercialModeOf(it) == LineType.school.commercialMode },
                    )
                )
            }
            // The condition reduces to removing a section only when it is empty and
            // showEmptySections() is false. The function is called again for each section rather
            // than read once.
            return messages
                .groupBySection(showEmptySections)
                .filterNot { it.cells.isEmpty() && (!showEmptySections() || it.cells.isNotEmpty()) }
                .toList()
        }
    }
}
