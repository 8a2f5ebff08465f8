/*
 * Request body pairing a header and a dump with a transaction id, where BasketDumpRequest sends
 * basket elements instead; every field defaults to null.
 */
package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

class TransactionDumpRequest(
    @Expose @SerializedName("header")
    private val header: HeaderForApiCall? = null,
    @Expose @SerializedName("transaction-id")
    private val transactionId: String? = null,
    @Expose @SerializedName("dump")
    private val dump: Dump? = null)
