/*
 * Gson request for SSE eligibility, carrying the API header and the device details.
 */
package eu.zensarel.sdkticketing.service.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall

/**
 * Both fields default to null; a DeviceInformation fills itself from the device when it is
 * constructed.
 */
@Keep
class SSEEligibilityREQ(
    @Expose
    @SerializedName("header")
    var header: HeaderForApiCall? = null,

    @Expose
    @SerializedName("device")
    var device: DeviceInformation? = null

)
