/*
 * Describes adding an item to an order for a given media: the call context, the ItemInfoWebApi to
 * add, the media's serial number, unicity id and type, plus optional email, order and user codes.
 * A flag sent with the request is true unless the caller passes false. Every property is set
 * through the single constructor.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType

class RequestAddItem {
    @SerializedName("contextWebApi")
    var contextWebApi: ContextWebApi

    @SerializedName("email")
    var email: String?

    @SerializedName("itemInfo")
    var itemInfo: ItemInfoWebApi

    /**
     * The media is identified by this serial number together with mediaUnicityId and mediaType,
     * all three required.
     */
    @SerializedName("mediaSerialNumber")
    var mediaSerialNumber: String

    @SerializedName("mediaUnicityId")
    var mediaUnicityId: Int

    @SerializedName("mediaType")
    var mediaType: MediaType

    /**
     * Null when no order id is passed.
     */
    @SerializedName("orderId")
    var orderId: Int? = null

    @SerializedName("relativeUserCode")
    var relativeUserCode: String?

    @SerializedName("userCode")
    var userCode: String?

    // TO NOT CHECK, SET THIS PARAMETER TO 'FALSE'
    @SerializedName("checkRenewalOrReloadOrderItem")
    var checkRenewalOrReloadOrderItem = true

    /**
     * email, orderId and relativeUserCode default to null, but userCode has no default even though
     * it is nullable. A call that skips earlier defaulted arguments must therefore use named
     * arguments, for example userCode = null, to reach it.
     */
    constructor(
        contextWebApi: ContextWebApi,
        email: String? = null,
        itemInfo: ItemInfoWebApi,
        mediaSerialNumber: String,
        mediaUnicityId: Int,
        mediaType: MediaType,
        orderId: Int? = null,
        relativeUserCode: String? = null,
        userCode: String?,
        checkRenewalOrReloadOrderItem: Boolean = true
    ) {
        this.contextWebApi = contextWebApi
        this.email = email
        this.itemInfo = itemInfo
        this.mediaSerialNumber = mediaSerialNumber
        this.mediaUnicityId = mediaUnicityId
        this.mediaType = mediaType
        this.orderId = orderId
        this.relativeUserCode = relativeUserCode
        this.userCode = userCode
        this.checkRenewalOrReloadOrderItem = checkRenewalOrReloadOrderItem
    }
}
