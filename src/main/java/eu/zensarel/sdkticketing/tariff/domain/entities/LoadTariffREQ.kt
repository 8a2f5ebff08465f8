/*
 * Request body for loading tariffs: the shared header, a transaction id and a Dump from the
 * validation domain, each under its own JSON key and all nullable.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class LoadTariffREQ (
    @Expose
    @SerializedName("header")
    val headerForApiCall: HeaderForApiCall? = null,

    @SerializedName("transaction-id")
    @Expose
    val transactionId: String? = null,

    @Expose
    @SerializedName("dump")
    val dump: Dump? = null
)
