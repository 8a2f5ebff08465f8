/*
 * Gson request body that pairs a ContextWebApi and a media, given by serial number and unicity,
 * with one item picked by NetworkId and ItemId; each field is required and none has a default.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi

class RequestSaleableItems(
        @SerializedName("ContextWebApi")
        var ContextWebApi: ContextWebApi,
        @SerializedName("MediaSerialNumber")
        var MediaSerialNumber: String,
        @SerializedName("MediaUnicity")
        var MediaUnicity: Int,
        @SerializedName("NetworkId")
        var NetworkId: Int,
        @SerializedName("ItemId")
        var ItemId: Int
)
