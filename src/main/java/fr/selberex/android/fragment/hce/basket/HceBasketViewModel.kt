/*
 * Backs a basket screen for a ticket purchase. bind stores the tariff and optional coupon, then
 * turns the screen's event flows into the exposed state and one-shot flows, each collected in
 * viewModelScope. The coupon's tariff, when present, is preferred over the plain tariff for both
 * the product lookup and the title fallback. The terms checkbox state in checked drives
 * sharedButtonEnabled, while connectivity changes drive networkError.
 */
package fr.selberex.android.fragment.hce.basket

import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.findProductByTariff
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.extension.title
import fr.selberex.android.model.Coupon
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.ReferentialLocalizableFallback
import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.network.NetworkRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class HceBasketViewModel @Inject constructor(
    private val hceRepository: HceRepositoryInterface,
    private val productLocalizationRepository: ProductLocalizationRepositoryInterface,
    private val networkRepository: NetworkRepositoryInterface,
) : ViewModel() {
    /**
     * Both are null until bind runs, so productReferential and commercialTitle read before bind
     * find no tariff.
     */
    private var coupon: Coupon? = null
    private var tariff: Tariff? = null

    private val _networkError = MutableStateFlow(false)
    private val _sharedClose = MutableSharedFlow<Unit>()
    private val _sharedButtonEnabled = MutableStateFlow(false)
    /**
     * These shared flows have no replay or buffer, so an emission made while nothing collects is
     * dropped rather than delivered later.
     */
    private val _sharedOpenCGU: MutableSharedFlow<Uri> = MutableSharedFlow()
    private val _sharedGoToPayment = MutableSharedFlow<Unit>()

    val networkError: StateFlow<Boolean> = _networkError.asStateFlow()
    val sharedClose: SharedFlow<Unit> = _sharedClose.asSharedFlow()
    val sharedButtonEnabled: StateFlow<Boolean> = _sharedButtonEnabled.asStateFlow()
    val sharedOpenCGU: SharedFlow<Uri> = _sharedOpenCGU.asSharedFlow()
    val sharedGoToPayment: SharedFlow<Unit> = _sharedGoToPayment.asSharedFlow()

    var checked: Boolean = false

    // The coupon's tariff takes precedence over the plain tariff
    private val productReferential: ProductReferential?
        get() =
            productLocalizationRepository.all.findProductByTariff(
                coupon?.tariffWithDiscount?.tariff ?: tariff,
            )

    /**
     * Recomputed on every read from the current coupon and tariff, with no caching.
     */
    val commercialTitle: ReferentialLocalizableFallback
        get() =
            ReferentialLocalizableFallback(
                referentialLocalizable = productReferential?.commercial_title,
                fallback = (coupon?.tariffWithDiscount?.tariff ?: tariff)?.title(),
            )

    /**
     * Each collector started here runs until viewModelScope is cancelled.
     */
    fun bind(
        onClose: Flow<Unit>,
        onCGUCheck: Flow<Unit>,
        onCGUClick: Flow<Unit>,
        onPaymentValidate: Flow<Unit>,
        tariff: Tariff?,
        coupon: Coupon?,
        onRetry: Flow<Unit>?,
    ) {
        this.coupon = coupon
        this.tariff = tariff
        // A null onRetry skips retry handling entirely.
        onRetry?.onEach {
            networkRepository.refreshConnection()
        }?.collectIn(viewModelScope)
        // Any status other than CONNECTED, including unknown ones, sets networkError to true.
        networkRepository.connectionChange.map { ConnectivityStatus.CONNECTED != it }
            .forwardTo(
                _networkError,
            ).collectIn(viewModelScope)
        onClose.forwardTo(_sharedClose).collectIn(viewModelScope)
        // Each check event flips the flag: false becomes true on the first event, and back to
        // false on the second. The new value then enables or disables the button.
        onCGUCheck.onEach {
            checked = !checked
            _sharedButtonEnabled.emit(checked)
        }.collectIn(viewModelScope)
        onCGUClick.onEach {
            // The link is read from the repository at click time, not when bind runs.
            _sharedOpenCGU.emit(hceRepository.cguLink)
        }.collectIn(viewModelScope)
        onPaymentValidate.forwardTo(_sharedGoToPayment).collectIn(viewModelScope)
    }
}
