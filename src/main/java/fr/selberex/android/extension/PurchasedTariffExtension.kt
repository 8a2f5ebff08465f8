/*
 * Builds a Receipt from a purchased tariff. Each of the product referential, application info and
 * user info may be null, and when one is null the fields drawn from it are left null. Quantity,
 * payment method and personalization are fixed values.
 */
package fr.selberex.android.extension

import eu.zensarel.sdkticketing.types.functionexecution.ApplicationInformationReturnedData
import eu.zensarel.sdkticketing.types.tariff.PurchasedTariff

import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.ReferentialLocalizableFallback
import fr.selberex.android.model.UserInfo
import fr.selberex.android.passeasy.domain.entities.Receipt

import java.util.Date

fun PurchasedTariff.toReceipt(
    productLocalization: ProductReferential?,
    applicationInformation: ApplicationInformationReturnedData?,
    userInfo: UserInfo?,
    serialNumber: String?
): Receipt {
    // A discounted price of exactly zero counts as unset, so the full price is used instead.
    val discountedPrice = if (discountedPrice != 0.toDouble()) discountedPrice else price

    return Receipt().apply {
        supportNumber = applicationInformation?.applicationInformation?.decimalServiceSerialNumber
        quantity = 1
        referentialLabel = productLocalization?.commercial_title
        paymentMethod = "CB"

        // The qualified this is needed because inside apply, Receipt's properties of the same
        // names would otherwise take precedence.
        transactionNumber = this@toReceipt.transactionNumber
        // Amounts are divided by 100 before being turned into text; for example, 1250.0 becomes
        // "12.5".
        unitPrice = (discountedPrice.div(100)).toString()
        vatRates = (vatPercentage.div(100)).toString()
        // Uses the current time when the tariff has no purchase date.
        purchaseDate = this@toReceipt.purchaseDate ?: Date()
        isPersonalized = false

        label = ReferentialLocalizableFallback(productLocalization?.commercial_title, name)
        // The receipt is marked as a contract for subscription or hybrid products, and is false
        // when productLocalization is null.
        contract = productLocalization?.isSubscription().isTrue() || productLocalization?.isHybrid().isTrue()
        validityEndDate = this@toReceipt.contractValidityEndDate
        accountEmail = userInfo?.email
        accountName = userInfo?.name
    }
}
