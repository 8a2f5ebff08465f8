/*
 * Carries a coupon query result: an execution code, a coupon state integer and an array of
 * discounted tariffs, each with a default. toString writes it as JSON with Gson, and fromJson
 * passes the text to JsonUtils.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep

import com.google.gson.GsonBuilder

import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.coupon.CouponStateEnum
import eu.zensarel.sdkticketing.types.tariff.TariffWithDiscount

import kotlin.jvm.JvmField

@Keep
data class CouponListReturnedData(
    @JvmField
    var executionCode: Int = 0,
    @JvmField
    var couponState: Int = CouponStateEnum.UNKNOWN_STATE.state,
    @JvmField
    var tariffWithDiscountList: Array<TariffWithDiscount> = arrayOf(),
) {
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, CouponListReturnedData::class.java)
    }

    @Keep
    companion object {
        fun fromJson(jsonString: String?): CouponListReturnedData {
            return JsonUtils.fromJson(jsonString, CouponListReturnedData::class.java, "fromJson(...)")
        }
    }
}
