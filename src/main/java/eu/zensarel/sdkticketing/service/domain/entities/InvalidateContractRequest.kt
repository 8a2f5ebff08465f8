/*
 * Gson request body for invalidating a contract, sent as a "header" plus a "dump".
 */
package eu.zensarel.sdkticketing.service.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

/**
 * dump defaults to a fresh Dump(), so it is never null; the header stays null until set.
 */
@Keep
data class InvalidateContractRequest(

    @Expose
    @SerializedName("header")
    var headerForApiCall: HeaderForApiCall? = null,
    @Expose
    @SerializedName("dump")
    var dump: Dump = Dump()
)
