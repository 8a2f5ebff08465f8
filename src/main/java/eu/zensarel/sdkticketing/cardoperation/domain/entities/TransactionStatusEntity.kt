package eu.zensarel.sdkticketing.cardoperation.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One transaction status entry: a transaction ID with its state.
 *
 * **Wire shape:** `{ "transaction-id": "...", "transaction-state": 1 }`.
 */
@Keep
data class TransactionStatusEntity (
    @SerializedName("transaction-id")
    @Expose
    var transactionId: String = "",

    @SerializedName("transaction-state")
    @Expose
    var transactionState: Int = 0
)
