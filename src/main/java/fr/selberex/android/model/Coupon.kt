package fr.selberex.android.model

import eu.zensarel.sdkticketing.types.tariff.TariffWithDiscount
import java.io.Serializable

/**
 * A validated ticketing coupon: the discounted tariff it gives and the code the user typed.
 */
data class Coupon(
    val tariffWithDiscount: TariffWithDiscount?,
    val couponValue: String
) : Serializable {
    val code: String
        get() = couponValue

    /** A coupon that makes the tariff free is loaded at once, without payment. */
    fun isValid(): Boolean = tariffWithDiscount?.discount?.discountedPrice == 0.0
}
