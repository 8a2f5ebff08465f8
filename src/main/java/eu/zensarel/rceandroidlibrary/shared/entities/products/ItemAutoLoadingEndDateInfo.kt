/*
 * Pairs an action with a date plus minimum and maximum dates, each read by Gson under its
 * serialized name.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.products

import com.google.gson.annotations.SerializedName

import java.util.Date

class ItemAutoLoadingEndDateInfo (

    @SerializedName("action")
    var action: Action,
    @SerializedName("date")
    var date: Date,
    @SerializedName("maxDate")
    var maxDate: Date,
    @SerializedName("minDate")
    var minDate: Date

)
