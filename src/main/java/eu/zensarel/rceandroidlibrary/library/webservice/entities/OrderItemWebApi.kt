/*
 * Gson-mapped line of an order, covering pricing, end of validity, product and network codes and
 * labels, the target media and description lines.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaForm

import java.util.Date

/**
 * JSON keys must match exactly as written, including the lowercase mediaForm key. No field has a
 * default, so there is no no-arg constructor and Gson creates instances without running this one.
 * EndOfValidity is read by Gson's Date handling, so its accepted format depends on how the Gson
 * instance is set up.
 */
class OrderItemWebApi (
    @SerializedName("Id")
    var Id: Int,
    @SerializedName("Amount")
    var Amount: Int,
    @SerializedName("VatRate")
    var VatRate: Double,
    @SerializedName("EndOfValidity")
    var EndOfValidity: Date,
    @SerializedName("MediaUnicity")
    var MediaUnicity: Int,
    @SerializedName("MediaSerialNumber")
    var MediaSerialNumber: String,
    @SerializedName("ItemId")
    var ItemId: Int,
    @SerializedName("Label")
    var Label: String,
    @SerializedName("ProductCode")
    var ProductCode: Int,
    @SerializedName("NetworkCode")
    var NetworkCode: Int,
    @SerializedName("NetworkLabel")
    var NetworkLabel: String,
    @SerializedName("mediaForm")
    var mediaForm: MediaForm,
    @SerializedName("MediaType")
    var MediaType: Boolean,
    @SerializedName("IsDematerializedProduct")
    var IsDematerializedProduct: Boolean,
    @SerializedName("Description")
    var Description: Array<String>
)
