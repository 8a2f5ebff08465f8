package fr.selberex.android.model

import eu.zensarel.sdkticketing.types.tariff.TariffWithDiscount

/**
 * Wrapper around retrieved ticketing coupon to access localized strings.
 */
class LocalizedTariffWithDiscount(
    val coupon: TariffWithDiscount,
    val productReferential: ProductReferential?
) {

    /**
     * Discounted price, or 0 if there is no discount.
     */
    fun getDiscountedPrice(): Double {
        // Missing discount or price yields 0.0, so 0.0 also means "no discount".
        return coupon.discount?.discountedPrice?:0.0
    }

    /**
     * Tariff description with fallback documented on
     * [ReferentialLocalizableFallback]
     *
     */
    fun getDescription(): ReferentialLocalizableFallback {
        // Uses the referential long description when present; otherwise the tariff element
        // description, or "" if absent.
        return ReferentialLocalizableFallback(
            referentialLocalizable = productReferential?.description_long,
            fallback = coupon.tariff?.tariffElement?.description.orEmpty()
        )
    }

    /**
     * Tariff complement with fallback documented on
     * [ReferentialLocalizableFallback]
     *
     */
    fun getComplement(): ReferentialLocalizableFallback {
        // No tariff fallback exists for the complement, so it falls back to an empty string.
        return ReferentialLocalizableFallback(
            referentialLocalizable = productReferential?.complement,
            fallback = ""
        )
    }

    /**
     * Tariff name with fallback documented on
     * [ReferentialLocalizableFallback]
     *
     */
    fun getText(): ReferentialLocalizableFallback {
        return ReferentialLocalizableFallback(
            referentialLocalizable = productReferential?.commercial_title,
            fallback = coupon.tariff?.tariffElement?.name.orEmpty()
        )
    }

    /**
     * Yields the text "null" when the tariff, element or count is missing.
     */
    fun getNumberOfTickets(): String {
        return coupon.tariff
            ?.tariffElement
            ?.numberOfTickets.toString()
    }

    fun getTariff(): Double {
        // Missing tariff or price yields 0.0.
        return coupon.tariff?.price ?: 0.0
    }
}
