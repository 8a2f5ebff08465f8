/*
 * Carries the TariffInfo array read from the tariffs key, plus a transactionId that has no JSON
 * annotations.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class BasketInformation(
    @SerializedName("tariffs")
    @Expose
    var tariffs : Array<TariffInfo>? = null,

    var transactionId : String? = null,
)
