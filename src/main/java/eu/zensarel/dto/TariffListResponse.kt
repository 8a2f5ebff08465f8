/*
 * Holds a tariff list reply parsed by Gson. Each field stays null when its key is absent, so
 * callers must null-check the tariff array.
 */
package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

class TariffListResponse {
    @Expose
    @SerializedName("returned-data")
    val returnedData: ReturnedDataForApiCall? = null

    @Expose
    @SerializedName("tariff-list")
    val tariffList: Array<TariffInfo>? = null

    @Expose
    @SerializedName("nb-empty-contracts")
    private val nbEmptyContracts: Int? = null
}
