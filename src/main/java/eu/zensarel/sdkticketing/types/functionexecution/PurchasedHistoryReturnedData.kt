/*
 * Holds the outcome of a purchase-history request: an execution code plus the purchased tariffs.
 * fromJson builds an instance from a JSON string through JsonUtils, and toString turns it back
 * into JSON.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.tariff.PurchasedTariff
import kotlin.jvm.JvmField

@Keep
data class PurchasedHistoryReturnedData (
    @JvmField var executionCode: Int = 0,
    @JvmField var purchaseHistory: Array<PurchasedTariff> = arrayOf(),
) {

    @Keep
    companion object {
        fun fromJson(json: String?): PurchasedHistoryReturnedData {
            return JsonUtils.fromJson(
                json,
                PurchasedHistoryReturnedData::class.java,
                "fromJson(...)"
            )
        }
    }

    /**
     * Builds a new default Gson on every call. Default Gson leaves out null fields and writes
     * arrays as JSON arrays, so a default instance prints
     * {"executionCode":0,"purchaseHistory":[]}.
     */
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, PurchasedHistoryReturnedData::class.java)
    }
}
