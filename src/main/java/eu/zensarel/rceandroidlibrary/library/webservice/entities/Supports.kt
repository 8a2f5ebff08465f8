/*
 * Gson pair of serial number and unicity that picks one media, under the same two keys the request
 * bodies use.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

class Supports(
        @SerializedName("MediaSerialNumber")
        var MediaSerialNumber: String,
        @SerializedName("MediaUnicity")
        var MediaUnicity: Int
) {
}
