/*
 * Turns a stream of traffic messages into lists of holder models for one screen, filtered by a
 * scope chosen with three filter buttons and by a search text. bind connects the screen's input
 * flows to private mutable flows in viewModelScope, and the screen observes the read-only views at
 * the bottom. The latest holders, scope and search text are kept in fields, so a search, filter
 * click or share click can refilter without a new request. Each call to bind launches a new set of
 * collectors.
 */
package fr.selberex.android.fragment.trafficinfo

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.R
import fr.selberex.android.extension.removeDiacritics
import fr.selberex.android.model.Line
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface
import fr.selberex.android.repository.infoTraffic.InfoTrafficResponse
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

@HiltViewModel
class TrafficInfoViewModel @Inject constructor(
    private val infoTrafficRepository: InfoTrafficRepositoryInterface,
    private val favoriteRepository: FavoriteRepositoryInterface,
    private val alertRepository: AlertRepositoryInterface
) : ViewModel() {

    /**
     * These event flows have no replay and no buffer, so an emission made while nothing collects
     * is lost, and emit waits for collectors that are still busy.
     */
    private val closeEvent = MutableSharedFlow<Unit>()
    /**
     * Starts at ALL and, being a StateFlow, does not re-notify observers when the same scope is
     * set twice.
     */
    private val filterButtonClick = MutableStateFlow(TrafficScopeEnum.ALL)
    private val trafficVMsEvent = MutableSharedFlow<List<TrafficHolderModel>>()
    private val errorEvent = MutableSharedFlow<Int>()
    private val infoShareEvent = MutableSharedFlow<Pair<String, String>>()
    private val alertEvent = MutableSharedFlow<Boolean>()

    /**
     * Last search text and scope, read by the filter, search and share branches so each works with
     * the other's latest value.
     */
    private var searchText = ""
    private var currentScope = TrafficScopeEnum.ALL

    /**
     * Replaced by every successful response and empty before the first one, so filtering before
     * then yields an empty list.
     */
    private var holderModels = listOf<TrafficHolderModel>()

    private val sharedCloseFlow = closeEvent.asSharedFlow()

    private val sharedFilterButtonClickFlow = filterButtonClick.asStateFlow()

    private val sharedTrafficVMsFlow = trafficVMsEvent.asSharedFlow()

    private val sharedTrafficErrorFlow = errorEvent.asSharedFlow()

    private val sharedInfoShareFlow = infoShareEvent.asSharedFlow()

    private val sharedAlertFlow = alertEvent.asSharedFlow()

    fun bind(
        line: Line?,
        commercialAgencyId: String?,
        onAllFilterClick: Flow<Unit>,
        onPriorityFilterClick: Flow<Unit>,
        onLineFilterClick: Flow<Unit>,
        onBack: Flow<Unit>,
        onSearch: Flow<String>,
        onShareClick: Flow<Int>,
        onAlertClick: Flow<Boolean>
    ) {

        onBack
            .onEach { closeEvent.emit(Unit) }
            .launchIn(viewModelScope)

        // Each new text is stored before filtering, so later filter clicks and share clicks use
        // it.
        val search = onSearch
            .onEach {
                searchText = it
            }
            .map { search ->
                filterHolders(
                    scope = currentScope,
                    searchText = search
                )
            }

        // One shared request feeds both the error and the success branches
        val infoTraffic = infoTrafficRepository.infoTraffic
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                replay = 1
            )

        // Any error response becomes the same string resource, and its own content is not passed
        // on.
        infoTraffic
            .mapNotNull { it as? InfoTrafficResponse.Error }
            .onEach {
                errorEvent.emit(R.string.no_internet)
            }
            .launchIn(viewModelScope)

        // The field and the StateFlow are updated in onEach before the map, so the filter below
        // already sees the new scope.
        val anyFilterButtonClick = flowOf(
            onAllFilterClick.map { TrafficScopeEnum.ALL },
            onPriorityFilterClick.map { TrafficScopeEnum.PRIORITY },
            onLineFilterClick.map { TrafficScopeEnum.LINE }
        )
            .flattenMerge()
            .onEach {
                currentScope = it
                filterButtonClick.value = currentScope
            }
            .map { scope ->
                filterHolders(
                    scope = scope,
                    searchText = searchText
                )
            }

        // All three sources feed one list output: search and filter clicks send filtered lists,
        // while a response sends every holder built from it.
        flowOf(
            search,
            infoTraffic
                .mapNotNull { it as? InfoTrafficResponse.Success }
                .map { response ->
                    response.traffic.messages.map {
                        // The flag is true when the message id equals "line_" plus the line id
                        // (line id 12 gives "line_12") or equals commercialAgencyId; a null line
                        // gives "line_null".
                        TrafficHolderModel(
                            it.message,
                            favoriteRepository,
                            alertRepository,
                            it.message.id == "line_${line?.id}" || it.message.id == commercialAgencyId
                        )
                    }.also { holderModels = it }
                },
            anyFilterButtonClick
        )
            .flattenMerge()
            .onEach {
                trafficVMsEvent.emit(it)
            }
            .launchIn(viewModelScope)

        // The index must fall inside the list filtered here, otherwise the lookup throws in this
        // flow.
        onShareClick
            .map {
                // The share index refers to the holders shown: current scope and search text
                filterHolders(currentScope, searchText).let { trafficModels ->
                    trafficModels[it].run {
                        Pair(first = this.url, second = this.title)
                    }
                }
            }
            .onEach {
                infoShareEvent.emit(it)
            }
            .launchIn(viewModelScope)

        onAlertClick
            .onEach {
                alertEvent.emit(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps holders matching the scope, then those whose title contains the search text, both
     * sides lowercased in the default locale and passed through removeDiacritics, so "Gare"
     * matches "gare centrale".
     */
    private fun filterHolders(scope: TrafficScopeEnum, searchText: String) =
        holderModels.filter { it.matchesScope(scope) }.filter {
            it.title.lowercase(Locale.getDefault()).removeDiacritics()
                .contains(searchText.lowercase(Locale.getDefault()).removeDiacritics())
        }

    /**
     * Read-only views of the private flows, so only this class can emit.
     */
    val sharedClose: SharedFlow<Unit>
        get() = sharedCloseFlow

    val sharedFilterButtonClick: StateFlow<TrafficScopeEnum>
        get() = sharedFilterButtonClickFlow

    val sharedTrafficVMs: SharedFlow<List<TrafficHolderModel>>
        get() = sharedTrafficVMsFlow

    val sharedTrafficError: SharedFlow<Int>
        get() = sharedTrafficErrorFlow

    val sharedInfoShare: SharedFlow<Pair<String, String>>
        get() = sharedInfoShareFlow

    val sharedAlert: SharedFlow<Boolean>
        get() = sharedAlertFlow
}
