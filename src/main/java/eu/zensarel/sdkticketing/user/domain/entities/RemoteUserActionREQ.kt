/*
 * Describes the JSON body of a remote user action request, with each property written under its
 * serialized name; remoteUserInfo is the only property without a default.
 */
package eu.zensarel.sdkticketing.user.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

@Keep
class RemoteUserActionREQ (
    @SerializedName("header")
    @Expose
    val headerForApiCall: HeaderForApiCall? = null,
    @SerializedName("action")
    @Expose
    val action: String? = null,
    @SerializedName("remote-customer-info")
    @Expose
    val remoteUserInfo: Array<InfoElement>,
    @SerializedName("remote-customer-id")
    @Expose
    val remoteCustomerId: String? = null,
    @SerializedName("dump")
    @Expose
    val dump: Dump? = Dump(),
)
