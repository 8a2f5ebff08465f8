/*
 * Builds labelled, newline-separated debug text for a Discount and for a TariffWithDiscount; the
 * TariffWithDiscount text nests the Discount text and the text from tariffToString.
 */
package app.text.format

import eu.zensarel.sdkticketing.types.tariff.Discount
import eu.zensarel.sdkticketing.types.tariff.TariffWithDiscount

fun Discount.discountToString(): String {
    return "Discount \n ------------------ \n" +
            "discountedPrice: ${discountedPrice} \n" +
            "currency: ${currency} \n" +
            "description: ${description} \n" +
            "backgroundColor: ${backgroundColor} \n" +
            "textColor: ${textColor} \n" +
            "logoURL: ${logoURL}"
}

fun TariffWithDiscount.tariffWithDiscountToString(): String {
    // A null tariff or discount prints as the literal "null" through string interpolation.
    return "TariffWithDiscount \n ------------------ \n" +
            "tariff: ${tariff?.let { it.tariffToString() }} \n" +
            "discount: ${discount?.let { it.discountToString() }}"
}
