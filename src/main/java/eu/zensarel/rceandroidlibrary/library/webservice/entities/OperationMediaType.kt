/*
 * Direction of a media operation, serialized as Read or Write.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

enum class OperationMediaType {
    @SerializedName("Read")
    Read,
    @SerializedName("Write")
    Write
}
