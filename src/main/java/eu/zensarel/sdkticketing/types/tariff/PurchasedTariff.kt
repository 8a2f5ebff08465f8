/*
 * Holds the details of one purchased tariff as a mutable record whose fields Java reads directly,
 * and turns it into and out of JSON text: toString writes it out through Gson, while fromJson
 * hands parsing to JsonUtils.
 */
package eu.zensarel.sdkticketing.types.tariff

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils
import java.util.Date

/**
 * Numeric fields default to 0.0 or 0, type defaults to -1, and every other field defaults to null.
 */
@Keep
data class PurchasedTariff(
    @JvmField var tariffId: String? = null,
    @JvmField var name: String? = null,
    @JvmField var serviceId: String? = null,
    @JvmField var serviceName: String? = null,
    @JvmField var serviceProvider: String? = null,
    @JvmField var price: Double = 0.0,
    @JvmField var vatAmount: Double = 0.0,
    @JvmField var vatPercentage: Int = 0,
    @JvmField var currency: String? = null,
    @JvmField var purchaseDate: Date? = null,
    @JvmField var paymentMethod: String? = null,
    @JvmField var authorizationCode: String? = null,
    @JvmField var transactionNumber: String? = null,
    @JvmField var type: Int = -1,
    @JvmField var contractValidityStartDate: Date? = null,
    @JvmField var contractValidityEndDate: Date? = null,
    @JvmField var couponCode: String? = null,
    @JvmField var discountedPrice: Double = 0.0,
    @JvmField var discountPrice: Double = 0.0,
) {
    /**
     * Builds a new default Gson on each call, so any logging or text comparison of this object
     * sees JSON.
     */
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, PurchasedTariff::class.java)
    }

    @Keep
    companion object {
        /**
         * Passes the class and a label to JsonUtils, which decides what happens when json is null
         * or malformed.
         */
        fun fromJson(json: String?): PurchasedTariff {
            return JsonUtils.fromJson(json, PurchasedTariff::class.java, "fromJson(...)")
        }
    }
}
