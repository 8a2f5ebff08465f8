/*
 * Assembles a request header with two nested parts: "application-info", built from serviceId and
 * language, and "hmp-info", built from context and serviceId. Both default to objects made from
 * the constructor's own arguments.
 */
package eu.zensarel.sdkticketing.shared.entitiesforapicalls

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A null serviceId is passed to the application info as null, but it becomes 0 for the HMP info.
 */
@Keep
class HeaderForApiCall(
    private val serviceId: Int?,
    private val language:String,
    @Transient private val context:Context?,

    @Expose
    @SerializedName("application-info")
    val applicationInfo: ApplicationInfoForApiCall = ApplicationInfoForApiCall(
        serviceId = serviceId,
        language = language
    ),

    @Expose
    @SerializedName("hmp-info")
    val hmpInfo: HMPInfoForApiCall = HMPInfoForApiCall(
        context = context,
        serviceId = serviceId ?: 0
    ),
)
