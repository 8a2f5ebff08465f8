/*
 * Turns the screen's UI event flows into coupon screen state. Typing switches the button on or
 * off. Submitting a code asks the HCE repository for coupon results, which feed both the shown
 * tariff and an error state. Validating applies the coupon and then either updates the order,
 * loads a tariff and navigates back, or sends the coupon to the basket. Every pipeline is built in
 * bind and collected in viewModelScope. The validation chain reads couponValue and couponFlow's
 * replay cache, which the earlier chains fill.
 */
package fr.selberex.android.fragment.hce.coupon

import android.util.Log
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import eu.zensarel.sdkticketing.types.global.InfoElement
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.findProductByDiscount
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.extension.isTrue
import fr.selberex.android.model.Coupon
import fr.selberex.android.model.LocalizedTariffWithDiscount
import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.network.NetworkRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

@HiltViewModel
class AddCouponHceViewModel @Inject constructor(
    private val hceRepository: HceRepositoryInterface,
    private val networkRepository: NetworkRepositoryInterface,
    private val productLocalizationRepository: ProductLocalizationRepositoryInterface
) : ViewModel() {

    /**
     * One value is derived from each coupon result. NO_ERROR is also the state before any result
     * arrives.
     */
    enum class Error {
        NO_ERROR, INVALID, UNAVAILABLE, ALREADY_USED, EXPIRED
    }

    private val back: MutableSharedFlow<Unit> = MutableSharedFlow()
    val sharedBack = back.asSharedFlow()
    private val buttonActivated: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val sharedButtonActivated = buttonActivated.asStateFlow()
    private val couponEditable: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val sharedCouponEditable = couponEditable.asStateFlow()
    private val error: MutableStateFlow<Error> = MutableStateFlow(Error.NO_ERROR)
    val sharedError = error.asStateFlow()
    /**
     * A replay of 1 keeps the last valid tariff, so the coupon getter and late subscribers can
     * still read it.
     */
    private val couponFlow = MutableSharedFlow<LocalizedTariffWithDiscount>(replay = 1)
    val sharedCoupon = couponFlow.asSharedFlow()
    /**
     * There is no replay here, so a connectivity value emitted while nothing collects is lost.
     */
    private val noNetwork: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val sharedNoNetwork = noNetwork.asSharedFlow()
    private val goToBasket = MutableSharedFlow<Coupon>()
    val sharedGoToBasket = goToBasket.asSharedFlow()
    private val hideCoupon = MutableSharedFlow<Unit>()
    val sharedHideCoupon = hideCoupon.asSharedFlow()

    /**
     * Holds the text of the latest onUseCoupon event, whatever that result turns out to be.
     */
    private var couponValue: String = ""

    /**
     * Needs a valid coupon to have reached couponFlow first. With an empty replay cache, first()
     * throws NoSuchElementException.
     */
    val coupon get() = Coupon(couponFlow.replayCache.first().coupon, couponValue)

    fun bind(
        onBack: Flow<Unit>,
        onCouponEdit: Flow<String>,
        onUseCoupon: Flow<String>,
        onNetworkRetry: Flow<Unit>,
        onValidate: Flow<Unit>,
        onCloseCoupon: Flow<Unit>
    ) {
        with(viewModelScope) {
            onCloseCoupon
                .forwardTo(hideCoupon)
                .collectIn(this)

            // Merges the live connection stream with a fresh subscription that each retry event
            // opens.
            val connectivityChange = flowOf(
                onNetworkRetry.flatMapMerge {
                    networkRepository.connectionChange
                },
                networkRepository.connectionChange
            ).flattenMerge()

            connectivityChange
                .map {
                    // Only DISCONNECTED maps to true. Any other status clears the no-network
                    // signal.
                    it == ConnectivityStatus.DISCONNECTED
                }
                .forwardTo(noNetwork)
                .collectIn(this)

            onBack
                .forwardTo(back)
                .collectIn(this)

            onCouponEdit
                .onEach {
                    // "" and "   " both give false, while "AB" gives true.
                    buttonActivated.emit(it.isNotEmpty() && !it.isBlank())
                }
                .collectIn(this)

            // Sharing with a replay of 1 lets one getCouponList call per submission feed both the
            // tariff chain and the error chain. Without it, each collector would query the
            // repository separately.
            val coupons = onUseCoupon
                .onEach {
                    couponValue = it
                }
                .flatMapMerge {
                    hceRepository.getCouponList(it)
                }
                .shareIn(this, SharingStarted.Lazily, 1)

            val validCoupons = coupons
                .onEach {
                    Log.d("HCEDebug", "|--> VIEWMODEL Coupon couponState ${it.couponState}")
                }
                .filter {
                    // Only results with a VALID coupon state and an available first tariff may
                    // replace the shown coupon; others only set the error state.
                    it.couponState == HceRepository.CouponState.VALID.value &&
                            it.tariffWithDiscountList.firstOrNull()?.tariff?.available.isTrue()
                }
                .onEach {
                    // The button is switched off once a valid result arrives. The next edit
                    // switches it back on.
                    buttonActivated.emit(false)
                }

            validCoupons
                .map {
                    // This cannot fail, because the filter above has already required a non-null
                    // first entry.
                    it.tariffWithDiscountList.first()
                }
                .distinctUntilChanged()
                .map {
                    LocalizedTariffWithDiscount(
                        coupon = it,
                        productReferential = productLocalizationRepository.all?.findProductByDiscount(it)
                    )
                }
                .forwardTo(couponFlow)
                .collectIn(this)

            coupons
                .map {
                    // The branch order matters. The invalid states win first, then an unavailable
                    // first tariff. For example, an EXPIRED result with an empty tariff list gives
                    // UNAVAILABLE, not EXPIRED.
                    when {
                        it.couponState == HceRepository.CouponState.TYPE_UNKNOW.value ||
                                it.couponState == HceRepository.CouponState.UNKNOW.value ||
                                it.couponState == HceRepository.CouponState.INVALID.value -> {
                            Error.INVALID
                        }

                        it.tariffWithDiscountList.firstOrNull()?.tariff?.available.isTrue().not() -> {
                            Error.UNAVAILABLE
                        }

                        it.couponState == HceRepository.CouponState.EXPIRED.value -> {
                            Error.EXPIRED
                        }

                        it.couponState == HceRepository.CouponState.VALID.value -> {
                            Error.NO_ERROR
                        }

                        it.couponState == HceRepository.CouponState.ALREADY_USED.value -> {
                            Error.ALREADY_USED
                        }

                        else -> Error.NO_ERROR
                    }
                }
                .forwardTo(error)
                .collectIn(this)

            // Only successful applyCoupon results pass. The result is shared, so one call feeds
            // both branches below.
            val applied = onValidate
                .flatMapMerge {
                    hceRepository.applyCoupon(coupon)
                }
                .filter {
                    it == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION
                }
                .shareIn(this, SharingStarted.Lazily, 1)

            // The coupon getter is evaluated again at each emission. This branch handles the case
            // where isValid() is true.
            val orderStatus = applied
                .filter {
                    coupon.isValid()
                }
                .flatMapMerge {
                    hceRepository.updateStatusOrder(
                        false,
                        1,
                        emptyList<InfoElement>().toTypedArray(),
                        "",
                        coupon.couponValue,
                        ""
                    )
                }

            val loadedTariff = orderStatus
                .filter {
                    // Order statuses other than PAYMENT_ACCEPTED stop here, so the screen stays
                    // open with no further signal.
                    it.orderInformation?.pspOrderStatus == HceRepository.PSPOrderStatus.PAYMENT_ACCEPTED.value
                }
                .flatMapMerge {
                    hceRepository.loadTariff(it)
                }
                .filter {
                    // The execution code and the tariff load result must both report success
                    // before the screen navigates back.
                    it.executionCode == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value &&
                            it.tariffLoadResult == HceRepository.TariffLoadResult.LOAD_SUCCESS.value
                }

            loadedTariff
                .onEach {
                    back.emit(Unit)
                }
                .collectIn(this)

            // This filter tests the opposite isValid() result from the order-status branch, so
            // each successful apply goes to that branch or to the basket.
            applied
                .filter {
                    coupon.isValid().not()
                }
                .map {
                    coupon
                }
                .forwardTo(goToBasket)
                .collectIn(this)
        }
    }
}
