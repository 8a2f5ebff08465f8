/*
 * A view model for a ticket list screen that turns the view's event flows into hot shared flows
 * the view observes, with no work starting until bind is called. A resume, or a new in-use tariff
 * from the repository, loads the repository's tariff list. Each ticket is paired with its
 * localized product, the list is sorted and then published. Each published list clears the loading
 * flag, sets the use button's visibility and can trigger a single collapse. The toggle state in
 * expanded and useButtonEnabled is changed only by coroutines in viewModelScope.
 */
package fr.selberex.android.fragment.hce.tickets

import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import kotlin.comparisons.compareByDescending
import kotlin.comparisons.thenBy
import kotlin.comparisons.thenByDescending
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

@HiltViewModel
class TicketsViewModel @Inject constructor(
    private val hceRepository: HceRepositoryInterface,
    private val productLocalizationRepository: ProductLocalizationRepositoryInterface
) : ViewModel() {
    /**
     * These shared flows have no replay and no buffer, so emit suspends until every current
     * collector takes the value, and values sent while nothing collects are lost.
     */
    private val ticketsFlow: MutableSharedFlow<List<HceTicketCellViewModel>> = MutableSharedFlow()
    private val rechargeClickFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val expandFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    private val itemSelectedFlow: MutableSharedFlow<Int> = MutableSharedFlow()
    private val isLoadingFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * Flipped by each onExpand event, so the first click emits true.
     */
    private var expanded: Boolean = false

    /**
     * Set to false by the first list holding two or more tickets and never set back, so that
     * collapse happens at most once for this view model.
     */
    private var useButtonEnabled = true

    val sharedTicketsList: SharedFlow<List<HceTicketCellViewModel>> =
        ticketsFlow.asSharedFlow()
    val sharedOnRecharge: SharedFlow<Unit> =
        rechargeClickFlow.asSharedFlow()
    val sharedItemSelected: SharedFlow<Int> =
        itemSelectedFlow.asSharedFlow()
    val sharedExpand: SharedFlow<Boolean> =
        expandFlow.asSharedFlow()
    val sharedIsLoading: SharedFlow<Boolean> =
        isLoadingFlow.asSharedFlow()
    /**
     * This is a cold map, so each collector subscribes to ticketsFlow on its own; an empty list
     * gives INVISIBLE, which keeps the button's layout space.
     */
    val sharedUseButtonVisibility = ticketsFlow.map {
        if (it.isNotEmpty()) (View.VISIBLE) else (View.INVISIBLE)
    }

    fun bind(
        onRechargeClick: Flow<Unit>,
        onResume: Flow<Unit>,
        onExpand: Flow<Unit>,
        onTicketClick: Flow<Int>
    ) {
        // A resume sets loading to true, and any published list sets it back to false.
        merge(
            sharedTicketsList.map { false },
            onResume.map { true }
        )
            .buffer()
            .forwardTo(isLoadingFlow)
            .launchIn(viewModelScope)

        onExpand
            .onEach {
                expanded = expanded.not()
                expandFlow.emit(expanded)
            }.launchIn(viewModelScope)

        // flatMapMerge does not cancel earlier collections, so every trigger adds another
        // collector of loadedTarifList and each of them can publish lists.
        merge(
            hceRepository.emulatedInUseTariff,
            onResume
        )
            .buffer()
            .onEach { Log.d("HCEDebug", "|--> VIEWMODEL hceRepository.loadedTarifList PROCESSING") }
            .flatMapMerge { hceRepository.loadedTarifList }
            .onEach { Log.d("HCEDebug", "|--> VIEWMODEL tariffs.loadedTariffList ${it.executionCode}") }
            .onEach { tickets ->
                ticketsFlow.emit(
                    tickets.loadedTariffList
                        .map { ticket ->
                            HceTicketCellViewModel(
                                ticket,
                                productLocalizationRepository.all?.products?.find {
                                    // The product code is turned into a string to compare it with
                                    // the tariff id; a null id never matches, and a null all or
                                    // products gives a null product.
                                    it.code_product.toString() == ticket.tariff?.id
                                }
                            )
                        }
                        .sortedWith(
                            compareByDescending<HceTicketCellViewModel> {
                                it.isRenewable
                            }
                                .thenByDescending {
                                    it.hasValidityEndDate
                                }
                                .thenBy { it.priority }
                                .thenBy { it.remaining }
                                .thenBy { it.purchaseDate }
                        )
                )
            }
            .launchIn(viewModelScope)

        // This emits false to collapse the view but leaves expanded as it is, so the next onExpand
        // toggles from its last value.
        sharedTicketsList
            .filter { list -> list.size > 1 && useButtonEnabled }
            .onEach {
                useButtonEnabled = false
                expandFlow.emit(useButtonEnabled)
            }
            .launchIn(viewModelScope)

        onRechargeClick.forwardTo(rechargeClickFlow).launchIn(viewModelScope)
        onTicketClick.forwardTo(itemSelectedFlow).launchIn(viewModelScope)
    }
}
