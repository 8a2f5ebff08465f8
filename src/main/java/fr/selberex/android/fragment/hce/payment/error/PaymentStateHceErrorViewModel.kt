/*
 * Maps a payment error state to a message resource and looks up display data for the product the
 * tariff or coupon refers to. bind must run first: it starts mapping errorState into titleFlow in
 * viewModelScope and stores the tariff, coupon and matching referential entry. The getters then
 * read those fields and fall back to null, 0.0 or an empty string when a value is missing.
 */
package fr.selberex.android.fragment.hce.payment.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.R
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.findProductByTariffOrCoupon
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.extension.repairEncoding
import fr.selberex.android.extension.title
import fr.selberex.android.fragment.hce.payment.HCEPaymentState
import fr.selberex.android.model.Coupon
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.ReferentialLocalizable
import fr.selberex.android.model.ReferentialLocalizableFallback
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class PaymentStateHceErrorViewModel @Inject constructor(
    private val productLocalization: ProductLocalizationRepositoryInterface,
) : ViewModel() {
    /**
     * Written only by bind; before it runs, every getter returns its fallback.
     */
    private var tariff : Tariff? = null
    private var coupon : Coupon? = null
    private var productReferential : ProductReferential? = null

    // Replayed: bind maps the replayed state before the view collects the title
    private val titleFlow = MutableSharedFlow<Int>(replay = 1)
    val sharedTitle = titleFlow.asSharedFlow()

    fun bind(errorState: Flow<HCEPaymentState>, inTariff: Tariff?, inCoupon: Coupon?) {
        errorState.map {
            when (it) {
                // Only a refused payment has its own message; every other state value gets the
                // generic info string.
                HCEPaymentState.ERROR_PAYMENT_REFUSED -> R.string.hce_payment_error_refused
                else -> R.string.hce_payment_error_info
            }
        }.forwardTo(titleFlow).collectIn(viewModelScope)

        tariff = inTariff
        coupon = inCoupon
        // Null when the repository's all is null or no product matches; getComplement and getUnit
        // then return null, and getValueUnit returns an empty string.
        productReferential = productLocalization.all?.findProductByTariffOrCoupon(inTariff, inCoupon)
    }

    fun getComplement(): ReferentialLocalizable? = productReferential?.complement

    /**
     * Prefers the coupon's discounted price, then the tariff price, then 0.0. For example, a
     * coupon discounted to 2.5 on a tariff priced 4.0 gives 2.5, and with no coupon the result is
     * 4.0.
     */
    fun getPrice(): Double = coupon?.tariffWithDiscount?.discount?.discountedPrice ?: tariff?.price ?: 0.0

    /**
     * The commercial title comes first, with a tariff title as the fallback; the coupon's
     * discounted tariff is preferred over the plain tariff for that title.
     */
    fun getTitle(): ReferentialLocalizableFallback = ReferentialLocalizableFallback(productReferential?.commercial_title, (coupon?.tariffWithDiscount?.tariff ?: tariff)?.title())

    fun getUnit(): String? = productReferential?.value

    fun getValueUnit(): String = productReferential?.value_unit?.repairEncoding() ?: ""
}
