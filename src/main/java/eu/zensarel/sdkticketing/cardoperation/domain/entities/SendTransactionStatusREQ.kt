package eu.zensarel.sdkticketing.cardoperation.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

/**
 * Request body for the transaction status update.
 *
 * **Wire shape:** `{ "header": …, "transaction-list": […], "dump": … }`.
 */
@Keep
class SendTransactionStatusREQ (
    @SerializedName("header")
    @Expose
    val headerForApiCall: HeaderForApiCall? = null,

    @SerializedName("transaction-list")
    @Expose
    val transactionStatusList: Array<TransactionStatusEntity> = emptyArray(),

    @SerializedName("dump")
    @Expose
    var dump : Dump = Dump()

)
