/*
 * Gson request body for asking about pending actions, sent as a "header" plus a "dump".
 */
package eu.zensarel.sdkticketing.service.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

/**
 * dump starts as an empty Dump(), so it is never null, and only the header can be null.
 */
@Keep
data class PendingActionREQ(

    @Expose
    @SerializedName("header")
    var headerForApiCall: HeaderForApiCall? = null,
    @Expose
    @SerializedName("dump")
    var dump: Dump = Dump(),

    )
