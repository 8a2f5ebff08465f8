/*
 * Holds a nullable description, label and CertificateValue list, mapped to and from JSON by
 * CertificateDataJsonAdapter.
 */
package fr.selberex.android.model.federation

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CertificateData(
    val description: String?,
    val label: String?,
    val values: List<CertificateValue>?
) {
    companion object
}
