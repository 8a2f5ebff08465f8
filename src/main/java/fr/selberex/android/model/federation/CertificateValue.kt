/*
 * Carries one certificate entry with every field nullable, as read from JSON by Moshi; @Keep stops
 * code shrinking from removing it.
 */
package fr.selberex.android.model.federation

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CertificateValue(
    val certificate_id: Long?,
    val date_1ere_valid: String?,
    val date_fin_validite: String?,
    val montant_ttc: Double?,
    val name: String?,
    val nature: String?,
    val type_doc: String?
) {
    companion object
}
