/*
 * Response body for clearing the basket, exposing only the shared returned-data block, which stays
 * null if the key is absent.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class ClearBasketRESP(
    @Expose
    @SerializedName("returned-data")
    val returnedDataForApiCall: ReturnedDataForApiCall? = null
)
