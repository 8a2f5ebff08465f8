/*
 * Pairs a tariff coupon with an optional stored ticketing product to give display texts and
 * prices. Every getter is recomputed on each access. Texts take the product's field, or null
 * without a product, plus a tariff element text. Prices default to 0.0.
 */
package app.common

import eu.zensarel.sdkticketing.types.tariff.TariffWithDiscount

import fr.selberex.android.datasource.room.entity.TicketingProduct

class TicketProductInfo(private val coupon: TariffWithDiscount,
                        private val product: TicketingProduct?) {
    /**
     * The second argument becomes "" when the tariff or its element is missing.
     */
    val title: LocalizableText
        get() = LocalizableText(
                product?.commercial_title,
                coupon.tariff?.tariffElement?.name ?: ""
        )
    val description: LocalizableText
        get() = LocalizableText(
                product?.description_long,
                coupon.tariff?.tariffElement?.description ?: ""
        )
    /**
     * The second argument is always "".
     */
    val complement: LocalizableText
        get() = LocalizableText(
                product?.complement,
               ""
        )
    /**
     * Gives 0.0 when the tariff or its price is missing.
     */
    val price: Double
        get() = coupon.tariff?.price ?: 0.0
    /**
     * Gives 0.0 when the coupon has no discount or no discounted price.
     */
    val discountedPrice: Double
        get() = coupon.discount?.discountedPrice ?: 0.0
}
