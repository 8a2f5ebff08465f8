package fr.selberex.android.passeasy.domain.entities

import fr.selberex.android.model.ReferentialLocalizable
import fr.selberex.android.model.ReferentialLocalizableFallback
import java.util.Date
import java.util.Locale

/**
 * A purchase receipt. unitPrice is in euros and vatRates in percent, both as text; the totals
 * are worked out from them. Receipts sort newest first.
 */
class Receipt : Comparable<Receipt> {
    var id: Int = 0
    var firstName: String? = null
    var lastName: String? = null
    var supportNumber: String? = null
    var quantity: Int = 0
    var label: ReferentialLocalizableFallback? = null
    var referentialLabel: ReferentialLocalizable? = null
    var paymentMethod: String? = null
    var transactionNumber: String? = null
    var unitPrice: String? = null
    var vatRates: String? = null
    var purchaseDate: Date? = null
    var isPersonalized: Boolean = false
    var contract: Boolean = false
    var validityEndDate: Date? = null
    var accountEmail: String? = null
    var accountName: String? = null

    private val total: Double get() = (unitPrice?.toDoubleOrNull() ?: 0.0) * quantity
    private val preTax: Double get() = total / (1 + (vatRates?.toDoubleOrNull() ?: 0.0) / 100)

    val totalPrice: String get() = String.format(Locale.FRANCE, "%.2f", total)
    val preTaxPrice: String get() = String.format(Locale.FRANCE, "%.2f", preTax)
    val taxPrice: String get() = String.format(Locale.FRANCE, "%.2f", total - preTax)
    val fileName: String get() = "recu_${transactionNumber ?: id}.pdf"

    fun isSubscription(): Boolean = contract

    override fun compareTo(other: Receipt): Int = compareValues(other.purchaseDate, purchaseDate)
}
