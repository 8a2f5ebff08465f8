/*
 * Gson response body that returns call status data, the tariffs and a count of empty contracts.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle absent keys. nbEmptyContracts is a boxed Int,
 * so a missing count stays null rather than becoming 0.
 */
@Keep
class TariffListRESP(

    @field:Expose
    @field:SerializedName("returned-data")
    val returnedData: ReturnedDataForApiCall? = null,

    @field:Expose
    @field:SerializedName("tariff-list")
    val tariffList: Array<TariffInfo>? = null,

    @field:Expose
    @field:SerializedName("nb-empty-contracts")
    val nbEmptyContracts: Int ? = null
)
