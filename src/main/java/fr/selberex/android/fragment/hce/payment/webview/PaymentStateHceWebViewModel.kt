/*
 * Keeps the tariff and coupon for one payment screen, looks up their matching product, and derives
 * the displayed price and title from them. Call load first; until then the price is 0.0 and the
 * title has no product or tariff text.
 */
package fr.selberex.android.fragment.hce.payment.webview

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.extension.findProductByTariffOrCoupon
import fr.selberex.android.extension.title
import fr.selberex.android.model.Coupon
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.ReferentialLocalizableFallback
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface

@HiltViewModel
class PaymentStateHceWebViewModel @Inject constructor(
    private val productLocalization: ProductLocalizationRepositoryInterface
) : ViewModel() {

    private var coupon: Coupon? = null
    private var tariff: Tariff? = null
    private var product: ProductReferential? = null

    /**
     * Replaces all three fields on every call, so if the localization data is absent the product
     * becomes null rather than keeping an earlier match.
     */
    fun load(tariff: Tariff?, coupon: Coupon?) {
        this.coupon = coupon
        this.tariff = tariff
        val global = productLocalization.all
        product = global?.findProductByTariffOrCoupon(tariff, coupon)
    }

    /**
     * The coupon's discounted price wins over the plain tariff price: a coupon discounted to 450.0
     * on a 500.0 tariff gives 450.0, with neither it gives 0.0.
     */
    fun getPrice() = coupon?.tariffWithDiscount?.discount?.discountedPrice
        ?: tariff?.price
        ?: 0.0

    /**
     * The tariff title comes from the coupon's own tariff when there is one, else from the plain
     * tariff.
     */
    fun getTitle() = ReferentialLocalizableFallback(
        product?.commercial_title,
        (coupon?.tariffWithDiscount?.tariff ?: tariff)?.title()
    )
}
