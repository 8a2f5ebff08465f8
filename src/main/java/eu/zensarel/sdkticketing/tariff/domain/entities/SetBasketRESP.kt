/*
 * Response body for setting the basket, pairing the shared returned-data block with a
 * BasketInformation whose tariffs array holds TariffInfo entries. Either field stays null when its
 * key is absent.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class SetBasketRESP(
    @Expose
    @SerializedName("returned-data")
    val returnedDataForApiCall: ReturnedDataForApiCall? = null,

    @Expose
    @SerializedName("basket-information")
    val basketInformation: BasketInformation? = null
)
