package fr.selberex.android.passeasy.domain.entities

import java.util.Date

/**
 * A right (holder profile) on the card; labelLocalizable comes from the status referential.
 */
class Profil(val label: String, expirationDate: String?, val code: Int?) : HasLabelAndValidity {
    var labelLocalizable: StringLocalizable? = null
    val expirationDate: Date? = parseRceDate(expirationDate)

    fun isExpired(): Boolean = expirationDate?.before(Date()) == true

    override fun isExpiringSoon(): Boolean = isWithinDays(expirationDate, 0)

    fun formatLabel(before: String, text: String, after: String): String =
        "$before$text ${expirationDate?.let { formatRceDate(it) } ?: ""}$after".trim()
}
