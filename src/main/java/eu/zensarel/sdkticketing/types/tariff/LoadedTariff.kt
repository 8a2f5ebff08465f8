/*
 * Pairs a tariff with an in-use flag and a list of information elements. It converts from JSON via
 * JsonUtils and back to JSON via toString, and the Serializable interface lets it be
 * Java-serialized.
 */
package eu.zensarel.sdkticketing.types.tariff

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.global.InfoElement
import java.io.Serializable
import kotlin.jvm.JvmField

@Keep
data class LoadedTariff(
    @JvmField var tariff: TariffElement ?= null,
    @JvmField var inUseIndicator : Boolean = false,
    @JvmField var tariffInformationList : List<InfoElement> = listOf()
) : Serializable {
    @Keep
    companion object {
        fun fromJson(json: String) : LoadedTariff {
            return JsonUtils.fromJson(json, LoadedTariff::class.java, "fromJson(...)")
        }
    }

    /**
     * A default Gson instance leaves a null tariff out of the output.
     */
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, LoadedTariff::class.java)
    }
}
