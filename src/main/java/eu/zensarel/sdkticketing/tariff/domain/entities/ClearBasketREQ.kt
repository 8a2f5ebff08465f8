/*
 * Request body for clearing the basket, holding only the shared call header under the JSON key
 * header.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class ClearBasketREQ(
    @Expose
    @SerializedName("header")
    val headerForApiCall: HeaderForApiCall? = null
)
