/*
 * Describes a discounted price with its currency, description, text and background colours and
 * logo address. fromJson parses it from JSON, and toString renders it back to JSON using the same
 * hyphenated keys.
 */
package eu.zensarel.sdkticketing.types.tariff

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.R.JsonUtils
import kotlin.jvm.JvmField

@Keep
data class Discount(
    @SerializedName("discounted-price") @Expose @JvmField
    var discountedPrice: Double = 0.0,
    @SerializedName("currency") @Expose @JvmField
    var currency: String ?= null,
    @SerializedName("description") @Expose @JvmField
    var description: String ?= null,
    @SerializedName("text-color") @Expose @JvmField
    var textColor: String ?= null,
    @SerializedName("background-color") @Expose @JvmField
    var backgroundColor: String ?= null,
    @SerializedName("logo-url") @Expose @JvmField
    var logoURL : String ?= null
) {
    /**
     * Gson applies the SerializedName keys, so output contains keys such as discounted-price.
     * Expose has no effect because this builder does not exclude unexposed fields, and null fields
     * are left out.
     */
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, Discount::class.java)
    }

    @Keep
    companion object {
        fun fromJson(json: String) : Discount {
            return JsonUtils.fromJson(json, Discount::class.java, "fromJson(...)")
        }
    }
}
