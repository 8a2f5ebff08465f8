package eu.zensarel.sdkticketing.coupon.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.apimodel.ReturnedData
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
    val returnedDataForApiCall : ReturnedData? = null,
    @Expose
    @SerializedName("tariff-list")
    val tariffs: Array<TariffInfo>? = null
)
