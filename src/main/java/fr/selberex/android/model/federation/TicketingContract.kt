/*
 * Holds one ticketing contract as decoded from JSON, where statusValidity is the only required
 * value.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass
import eu.zensarel.rceandroidlibrary.shared.entities.support.StatusValidity
import fr.selberex.android.model.ReferentialLocalizable

@JsonClass(generateAdapter = true)
data class TicketingContract(
    val productCode: Int?,
    val titleProductFr: String?,
    val titleProductEn: String?,
    val titleProductEs: String?,
    val validityStartDate: String?,
    val validityEndDate: String?,
    val sold: Int?,
    val saleDate: String?,
    val priceAmount: Int?,
    val isContractLoaded: Boolean?,
    val statusValidity: StatusValidity
) {
    /**
     * Computed once at construction with null titles turned into empty strings, and passed in the
     * order French, Spanish, English. As a body property it stays out of equals, hashCode and
     * copy.
     */
    val titleLocalized = ReferentialLocalizable(
        titleProductFr.orEmpty(),
        titleProductEs.orEmpty(),
        titleProductEn.orEmpty()
    )
}
