/*
 * Order status enum; Gson maps only the string Unknown.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

enum class OrderStatus {
    @SerializedName("Unknown")
    Unknown
}
