/*
 * Names the two access modes; each Gson name equals the constant's description, so JSON text and
 * description agree.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.standard

import com.google.gson.annotations.SerializedName

enum class AccessMode(var description: String) {
    @SerializedName("ConnectedUser")
    ConnectedUser("ConnectedUser"),
    @SerializedName("ConnectedMedia")
    ConnectedMedia("ConnectedMedia"),
}
