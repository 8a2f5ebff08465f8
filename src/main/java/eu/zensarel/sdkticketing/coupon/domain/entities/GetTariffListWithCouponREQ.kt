package eu.zensarel.sdkticketing.coupon.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

/**
 *
 * Request body for retrieving the list of tariffs available with a coupon
 *
 */
@Keep
class GetTariffListWithCouponREQ(
    @Expose
    @SerializedName("header")
    var headerForApiCall: HeaderForApiCall? = null,
    @Expose
    @SerializedName("coupon-value")
    var couponValue: String = "",
    @Expose
    @SerializedName("dump")
    var dump : Dump = Dump()
)
