/*
 * Keeps the chosen tariff and coupon plus the product referential entry matched to them, and
 * derives display values from these on every read. Call updateSelection first; until then the
 * getters give fallbacks such as price 0.0 and an empty valueUnit.
 */
package fr.selberex.android.fragment.hce.payment.progress

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.extension.findProductByTariffOrCoupon
import fr.selberex.android.extension.repairEncoding
import fr.selberex.android.extension.title
import fr.selberex.android.model.Coupon
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.ReferentialLocalizable
import fr.selberex.android.model.ReferentialLocalizableFallback
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface

@HiltViewModel
class PaymentStateHceProgressViewModel @Inject constructor(
    private val productLocalization: ProductLocalizationRepositoryInterface
) : ViewModel() {

    private var tariff: Tariff? = null
    private var coupon: Coupon? = null
    private var productReferential: ProductReferential? = null

    fun updateSelection(
        tariff: Tariff?,
        coupon: Coupon?
    ) {
        this.coupon = coupon
        this.tariff = tariff

        // Replaced on each call, so a missing list or no match clears any earlier entry.
        productReferential = productLocalization
            .all
            ?.findProductByTariffOrCoupon(
                tariff = tariff,
                coupon = coupon
            )
    }

    val complement: ReferentialLocalizable?
        get() = productReferential?.complement

    /**
     * A coupon's discounted price wins over the tariff price, then 0.0; the fragment treats the
     * result as cents.
     */
    val price: Double
        get() = coupon?.tariffWithDiscount?.discount?.discountedPrice ?: tariff?.price ?: 0.0

    val title: ReferentialLocalizableFallback
        get() = ReferentialLocalizableFallback(
            productReferential?.commercial_title,
            fallback = (coupon?.tariffWithDiscount?.tariff ?: tariff)?.title()
        )

    val unit: String?
        get() = productReferential?.value

    /**
     * Null becomes an empty string so callers can test its text without a null check.
     */
    val valueUnit: String
        get() = productReferential?.value_unit?.repairEncoding().orEmpty()
}
