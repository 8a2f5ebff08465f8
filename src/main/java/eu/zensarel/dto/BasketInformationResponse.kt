/*
 * Response shape Gson fills with the returned-data block and, under basket-information, a
 * TariffsResponse holding the basket's tariffs.
 */
package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

class BasketInformationResponse {
    @Expose
    @SerializedName("returned-data")
    val returnedData: ReturnedDataForApiCall? = null

    @Expose
    @SerializedName("basket-information")
    private val basketInformation: TariffsResponse? = null
}
