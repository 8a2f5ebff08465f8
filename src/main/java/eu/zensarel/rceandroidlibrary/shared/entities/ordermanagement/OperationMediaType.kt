/*
 * Marks a media operation as Read or Write, serialized by Gson under those names.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement

import com.google.gson.annotations.SerializedName

enum class OperationMediaType(var description: String) {
    @SerializedName("Read")
    Read("Read"),
    @SerializedName("Write")
    Write("Write")
}
