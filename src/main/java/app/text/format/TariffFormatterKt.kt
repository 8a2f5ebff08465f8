/*
 * Produces labelled multi-line debug text for a Tariff and exposes its tariff element name, which
 * is null when there is no tariff element.
 */
package app.text.format

import eu.zensarel.sdkticketing.types.tariff.Tariff

fun Tariff.tariffToString(): String {
    // A null tariffElement prints as "null"; payment methods print as a bracketed list of
    // formatted entries.
    return "Tariff \n ------------------ \n" +
            "price: ${price} \n" +
            "currency: ${currency} \n" +
            "available: ${available} \n" +
            "discontinued: ${discontinued} \n" +
            "tariffElement: ${tariffElement?.let { format(it) }} \n" +
            "paymentMethodList: ${paymentMethodList.map { format(it) }}"
}

fun Tariff.tariffElementName(): String? {
    return tariffElement?.name
}
