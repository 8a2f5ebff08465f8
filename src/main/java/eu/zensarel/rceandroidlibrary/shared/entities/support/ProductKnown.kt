/*
 * Flags whether a product is Known or Unknown, with matching Gson names.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

enum class ProductKnown(var description: String) {
    @SerializedName("Unknown")
    Unknown("Unknown"),
    @SerializedName("Known")
    Known("Known")
}
