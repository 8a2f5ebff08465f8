/*
 * Gson target for a JSON object holding a tariffs array.
 */
package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TariffsResponse {
    @Expose
    @SerializedName("tariffs")
    var tariffs: Array<TariffInfo>? = null
}
