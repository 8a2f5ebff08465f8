/*
 * Wraps one loaded tariff and its optional product referential entry, and exposes the values a
 * ticket cell displays. Each property is a getter that is recomputed on every read, so needRenew
 * depends on the clock at the moment it is read. Where both sources have a value, the referential
 * is the primary source and the tariff value is exposed separately as a fallback.
 */
package fr.selberex.android.fragment.hce.tickets

import eu.zensarel.sdkticketing.types.tariff.LoadedTariff
import fr.selberex.android.R
import fr.selberex.android.extension.contractValidityEndDate
import fr.selberex.android.extension.isHybrid
import fr.selberex.android.extension.isSubscription
import fr.selberex.android.extension.isTrue
import fr.selberex.android.extension.remainingTickets
import fr.selberex.android.extension.toCalendar
import fr.selberex.android.extension.toDate
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.ReferentialLocalizable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class HceTicketCellViewModel(
    private val loadedTariff: LoadedTariff,
    private val productReferential: ProductReferential?
) {

    /**
     * Copies the tariff information list into a mutable list on each read before the extension
     * picks out the end date; it is null when that extension finds none.
     */
    val contractValidityEndDate get() = loadedTariff.tariffInformationList.toMutableList().contractValidityEndDate()
    val isRenewable get() = productReferential?.isSubscription().isTrue()
    val isUnlimited get() = productReferential?.isHybrid().isTrue()
    val hasValidityEndDate get() = contractValidityEndDate != null
    val needRenew: Boolean
        get() {
            // With no end date the current time is used, so the difference is about zero and any
            // renewable product with a renew_alert of zero or more needs renewal.
            val contractEndDate = this.contractValidityEndDate?.toCalendar() ?: Calendar.getInstance()
            val diffInMillis = contractEndDate.timeInMillis - Calendar.getInstance().timeInMillis
            // Example: an end date 72 hours ahead gives 72 / 24 = 3.0 days, and with renew_alert 5
            // the check is true. toHours truncates, so 71.9 hours counts as 71 / 24, about 2.96
            // days.
            return isRenewable && TimeUnit.MILLISECONDS.toHours(diffInMillis) / 24F <= (productReferential?.renew_alert ?: 0)
        }

    val label get() = productReferential?.commercial_title
    val labelFallback get() = loadedTariff.tariff?.name
    val description get() = productReferential?.description_long
    val descriptionFallback get() = loadedTariff.tariff?.description
    val complement get() = productReferential?.complement
    val alert get() = productReferential?.alert
    val productId get() = loadedTariff.tariff?.id

    // The tariff price is stored in cents
    val price get() = (loadedTariff.tariff?.price?.toDouble() ?: 0.0) / 100.0
    val priority get() = productReferential?.consultation_priority

    /**
     * Null when no "contractDataSaleDate" entry exists or its value is null; the value is parsed
     * with a two-digit year pattern.
     */
    val purchaseDate
        get() = loadedTariff.tariffInformationList.firstOrNull { it.label == "contractDataSaleDate" }?.value?.toDate(
            "dd/MM/yy"
        )

    // A string resource id for non-hybrid subscriptions, otherwise the number of remaining tickets
    val remaining: Int get()=
        if (isRenewable && !isUnlimited) {
            R.string.validity_short_label
        } else {
            // Falls back to 0 when the extension finds no remaining count.
            loadedTariff.tariffInformationList.toMutableList().remainingTickets() ?: 0
        }
}
