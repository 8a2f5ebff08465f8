/*
 * Holds, under Gson serialized names, a date, a validity start and end date, a provider string, an
 * index and a contract serial number, each typed non-null.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.products

import com.google.gson.annotations.SerializedName

import java.util.Date

class ItemAutoLoadingInfo (

    @SerializedName("date")
    var date: Date,
    @SerializedName("startValidityDate")
    var startValidityDate: Date,
    @SerializedName("endValidityDate")
    var endValidityDate: Date,
    @SerializedName("provider")
    var provider: String,
    @SerializedName("index")
    var index: Int,
    @SerializedName("contractSerialNumber")
    var contractSerialNumber: Int

)
