/*
 * Extension helpers on ContractsInfo that pick a display title, judge expiry from the validity end
 * date and end-period state, dump fields as text and filter by network code.
 */
package app.text.format

import eu.zensarel.rceandroidlibrary.shared.entities.support.ContractsInfo
import eu.zensarel.rceandroidlibrary.shared.entities.support.EndPeriodState
import fr.selberex.android.datasource.room.entity.TicketingProduct
import app.common.LocalizableText
import fr.selberex.android.extension.isTrue
import java.util.Calendar
import java.util.Date

/**
 * The commercial title is passed before titleProduct; resolveText decides which wins, and null
 * becomes an empty string.
 */
fun ContractsInfo.resolveTitle(ticketingProduct: TicketingProduct?): String {
    return LocalizableText(
        ticketingProduct?.commercial_title,
        titleProduct
    ).resolveText().orEmpty()
}

fun ContractsInfo.isExpired(): Boolean {
    return (validityEndDate?.let {
        it.parse("yyyy-MM-dd'T'HH:mm:ss")?.let { refundDate ->
            refundDate.before(Date())
        }
    }).isTrue() || endPeriodState == EndPeriodState.Expired
}

fun ContractsInfo.isExpiringSoon(ticketingProduct: TicketingProduct?): Boolean {
    return this.validityEndDate?.let {
        it.parse("yyyy-MM-dd'T'HH:mm:ss")?.let { refundDate ->
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            // A null or zero renew_alert falls back to 3 days: with an end date two days away, now
            // plus 3 days is after it, so the result is true.
            val days = ticketingProduct?.renew_alert.takeIf { days -> days != 0 } ?: 3
            calendar.add(Calendar.DATE, days)
            val date = calendar.time
            // This check sits inside the let, so a missing or unparseable end date gives false
            // even when the state is Expiring.
            date.after(refundDate) || endPeriodState?.name == "Expiring"
        }
    } ?: false
}

fun ContractsInfo.contractInfoToString(): String {
    return """
        descriptionLabel: ${descriptionLabel}
        productCode: ${productCode}
        priceAmount: ${priceAmount}
        profil: ${profil}
        endPeriod: ${endPeriod}
        endPeriodState: ${endPeriodState?.name}
        validityStartDate: ${validityStartDate}
        validityEndDate: ${validityEndDate}
        saleDate: ${saleDate}
        sold: ${sold}
        soldPeriod: ${soldPeriod}
        titleNetwork: ${titleNetwork}
        titleProduct: ${titleProduct}
        soldType: ${soldType?.name}
    """.trimIndent()
}

fun ContractsInfo.hasSupportedNetwork(): Boolean {
    // False only for the four listed codes.
    return !(networkCode == 1 ||
            networkCode == 9 ||
            networkCode == 11 ||
            networkCode == 14)
}
