/*
 * Holds one status entry as text and derives from it an alert flag, a parsed expiration date and a
 * label picked by language code.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass
import fr.selberex.android.extension.toDate
import java.util.Date

@JsonClass(generateAdapter = true)
data class TicketingHolder(
    val statusCode: String?,
    val labelFr: String?,
    val labelEn: String?,
    val labelEs: String?,
    val justified: Boolean?,
    val expirationDate: String?,
    val alertIndicator: String?
) {
    /**
     * True only for "oui" or "true" in any letter case, so "OUI" counts, while "yes" and null do
     * not.
     */
    val isAlertActive: Boolean
        get() = listOf("oui", "true").contains(alertIndicator?.lowercase())

    fun parseExpirationDate(): Date? {
        return expirationDate?.let {
            it.toDate("yyyy-MM-dd")
        }
    }

    /**
     * Matching is exact, so "FR", null or "de" all fall back to labelEn.
     */
    fun localizedLabel(language: String?): String? = when (language) {
        "fr" -> labelFr
        "es" -> labelEs
        else -> labelEn
    }

    companion object
}
