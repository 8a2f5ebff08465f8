/*
 * Maps ticketing SDK tariff objects to a ProductReferential by turning a tariff id into an Int and
 * searching the referential's products by code.
 */
package fr.selberex.android.extension

import eu.zensarel.sdkticketing.types.tariff.LoadedTariff
import eu.zensarel.sdkticketing.types.tariff.Tariff
import eu.zensarel.sdkticketing.types.tariff.TariffWithDiscount
import fr.selberex.android.model.Coupon
import fr.selberex.android.model.GlobalReferential
import fr.selberex.android.model.ProductReferential

fun GlobalReferential.findProductByLoadedTariff(loadedTariff: LoadedTariff): ProductReferential? {
    // Uses the tariff's own id here, whereas findProductByTariff uses tariff.tariffElement.id.
    val productCode = loadedTariff.tariff?.id?.toInt()
    return findProductByCode(productCode)
}

fun GlobalReferential.findProductByTariff(tariff: Tariff?): ProductReferential? {
    val productCode = tariff?.tariffElement?.id?.toInt()
    return findProductByCode(productCode)
}

fun GlobalReferential.findProductByTariffOrCoupon(tariff: Tariff?, coupon: Coupon?): ProductReferential? {
    // The coupon's tariff id is used only when the tariff path yields no id.
    val productCode = tariff?.tariffElement?.id ?: coupon?.tariffWithDiscount?.tariff?.tariffElement?.id
    return findProductByCode(productCode?.toInt())
}

fun GlobalReferential.findProductByDiscount(tariffWithDiscount: TariffWithDiscount): ProductReferential? {
    return findProductByTariff(tariffWithDiscount.tariff)
}

fun GlobalReferential.findProductByCode(code: Int?): ProductReferential? {
    // First product with a matching code_product, or null; a null code finds a product only if one
    // has a null code_product.
    return products.firstOrNull { it.code_product == code}
}
