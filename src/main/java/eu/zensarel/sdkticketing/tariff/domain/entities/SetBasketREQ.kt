/*
 * Request body for setting the basket: the shared header, the BasketElement lines under
 * basket-element-list, and a Dump, matching how LoadTariffREQ is laid out.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, a null element array is left out of the JSON rather than sent as
 * an empty list.
 */
@Keep
class SetBasketREQ(
    @Expose
    @SerializedName("header")
    val headerForApiCall: HeaderForApiCall? = null,

    @Expose
    @SerializedName("basket-element-list")
    val basketElementList: Array<BasketElement>? = null,

    @Expose
    @SerializedName("dump")
    val dump: Dump? = null
)
