/*
 * Holds a label and value string pair, both empty by default, written to JSON with Gson and read
 * back through JsonUtils.
 */
package eu.zensarel.sdkticketing.types.global

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.R.JsonUtils
import kotlin.jvm.JvmField

/**
 * label -> The item's name
 * value -> Its value
 */
@Keep
data class InfoElement(
    @Expose
    @SerializedName("label")
    @JvmField var label: String = "",
    @Expose
    @SerializedName("value")
    @JvmField var value: String = ""

)
{

    override fun toString(): String {
        // A plain GsonBuilder does not filter on Expose, so both fields are written whatever their
        // annotations say.
        val gson = GsonBuilder().create()
        return gson.toJson(this, InfoElement::class.java)
    }

    @Keep
    companion object {
        fun fromJson(data: String?): InfoElement {
            return JsonUtils.fromJson(data, InfoElement::class.java, "fromJson(...)")
        }
    }
}
