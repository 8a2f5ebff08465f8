package eu.zensarel.sdkticketing.coupon.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall
import eu.zensarel.dto.TariffInfo

/**
 *
 * Response containing the list of tariffs available with a coupon
 *
 */
@Keep
class GetTariffListWithCouponRESP(
    @Expose
    @SerializedName("returned-data")
    val returnedDataForApiCall : ReturnedDataForApiCall? = null,
    @Expose
    @SerializedName("tariff-list")
    val tariffs: Array<TariffInfo>? = null
)
