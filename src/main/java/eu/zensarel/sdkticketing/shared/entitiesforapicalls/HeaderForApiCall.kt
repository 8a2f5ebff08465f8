package eu.zensarel.sdkticketing.shared.entitiesforapicalls

import android.content.Context
import androidx.annotation.Keep
import serialization.Exposed
import serialization.SerializedKey

/**
 * Bundles application and device info for a request; only the two exposed members are serialized,
 * the constructor arguments feed their defaults.
 */
@Keep
class HeaderForApiCall(
    private val serviceId: Int?,
    private val language:String,
    private val context:Context?,

    @Exposed
    @SerializedKey("application-info")
    val applicationInfo: ApplicationInfoForApiCall = ApplicationInfoForApiCall(
        serviceId = serviceId,
        language = language
    ),

    @Exposed
    @SerializedKey("hmp-info")
    val hmpInfo: HMPInfoForApiCall = HMPInfoForApiCall(
        context = context,
        serviceId = serviceId ?: 0
    ),
)
