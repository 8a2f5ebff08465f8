/*
 * Tracks whether an HCE card is in use and builds the localized title shown for it. `bind`
 * launches two pipelines in `viewModelScope`. The first listens to real and emulated in-use
 * tariffs, caches the matching product, forwards each tariff and moves the state to Current. The
 * second, on each resume, shows the top-ranked loaded tariff as the title. It then swaps that for
 * the in-use product title whenever the first pipeline forwards a tariff.
 */
package fr.selberex.android.fragment.hce.current.card

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import eu.zensarel.sdkticketing.types.tariff.InUseTariff
import fr.selberex.android.R
import fr.selberex.android.extension.emitEachTo
import fr.selberex.android.extension.safeLaunchIn
import fr.selberex.android.fragment.hce.tickets.HceTicketCellViewModel
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.ReferentialLocalizableFallback
import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class CurrentTitleHceViewModel @Inject constructor(
    private val hceRepository: HceRepositoryInterface,
    private val productLocalizationRepository: ProductLocalizationRepositoryInterface
) : ViewModel() {

    enum class State {
        Tutorial, Current
    }

    /**
     * Written by the in-use pipeline and read by the resume pipeline's final `map`; it holds the
     * last matched product, or null when no code matched.
     */
    private var selectedProduct: ProductReferential? = null
    private val stateFlow = MutableStateFlow(State.Tutorial)
    /**
     * Has no replay, so a tariff emitted before the resume pipeline reaches `transformLatest` is
     * not seen there.
     */
    private val inUseTariffFlow = MutableSharedFlow<InUseTariff>()
    private val titleFlow = MutableSharedFlow<ReferentialLocalizableFallback>()

    val currentState = stateFlow.asStateFlow()
    val mainTitle = currentState.map {
        when (it) {
            State.Tutorial -> R.string.hce_tuto_title
            State.Current -> R.string.hce_title_current
        }
    }
    val title = titleFlow.asSharedFlow()

    fun bind(onResume: Flow<Unit>) {
        // Only successful operations with a non-null in-use tariff pass. Each one sets Current,
        // and nothing here sets Tutorial again.
        merge(hceRepository.inUseTariff, hceRepository.emulatedInUseTariff)
            .buffer()
            .filter { it.executionCode == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value }
            .mapNotNull { it.inUseTariff }
            .onEach {
                //Set title
                selectedProduct = productLocalizationRepository.refresh().firstOrNull()?.products?.firstOrNull { products -> it.tariff?.id == products.code_product.toString() }
                // Emitted after `selectedProduct` is assigned, so the title built downstream uses
                // the product for this same tariff.
                inUseTariffFlow.emit(it)
            }
            .map { State.Current }
            .emitEachTo(stateFlow)
            .safeLaunchIn(viewModelScope)

        // `flatMapMerge` starts a new `loadedTarifList` collection on every resume and keeps
        // earlier ones running.
        onResume
            .onEach { Log.d("HCEDebug", "|--> VIEWMODEL hceRepository.loadedTarifList PROCESSING") }
            .flatMapMerge { hceRepository.loadedTarifList }
            .onEach { Log.d("HCEDebug", "|--> VIEWMODEL tariffs.loadedTariffList ${it.executionCode}") }
            .mapNotNull {
                // Ranks renewable tariffs first, then those with an end date, then lower priority,
                // more remaining, earlier purchase. For example, two renewable dated tariffs with
                // priorities 1 and 2 rank priority 1 first, whatever remains.
                val tariffs = it.loadedTariffList
                    .filterNotNull()
                    .map { tariff ->
                        HceTicketCellViewModel(
                            loadedTariff = tariff,
                            productReferential = productLocalizationRepository.all?.products?.firstOrNull { it.code_product.toString() == tariff.tariff?.id }
                        )
                    }
                    .sortedWith(
                        compareByDescending<HceTicketCellViewModel> { it.isRenewable }
                            .thenByDescending { it.hasValidityEndDate }
                            .thenBy { it.priority }
                            .thenByDescending { it.remaining }
                            .thenBy { it.purchaseDate }
                    )
                // An empty list gives null, which `mapNotNull` drops, so that load emits no title.
                tariffs.firstOrNull()
            }
            .map { ReferentialLocalizableFallback(it.label, it.labelFallback) }
            .emitEachTo(titleFlow)
            .transformLatest { emitAll(inUseTariffFlow) }
            .map { ReferentialLocalizableFallback(selectedProduct?.commercial_title, it.tariff?.name) }
            .onEach { titleFlow.emit(it) }
            .safeLaunchIn(viewModelScope)
    }
}
