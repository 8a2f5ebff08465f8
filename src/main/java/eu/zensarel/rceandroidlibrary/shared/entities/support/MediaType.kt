/*
 * Media type values Csc, SideProduct and Unknown, each serialized by Gson under its own
 * description text.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

enum class MediaType(var description: String) {
    @SerializedName("Csc")
    Csc("Csc"),
    @SerializedName("SideProduct")
    SideProduct("SideProduct"),
    @SerializedName("Unknown")
    Unknown("Unknown")
}
