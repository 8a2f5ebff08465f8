/*
 * Nullable bank name, code and IBAN, read and written by TicketingBankJsonAdapter.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketingBank(
    val name: String?,
    val code: String?,
    val iban : String?
)
