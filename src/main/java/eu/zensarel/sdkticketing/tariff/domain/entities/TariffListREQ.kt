/*
 * Gson request body that carries a shared call header and a Dump.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both default to null, and Gson drops null fields unless serializeNulls is set, so any part left
 * unset is omitted from the JSON.
 */
@Keep
class TariffListREQ (

    @field:Expose
    @field:SerializedName("header")
    val headerForApiCall: HeaderForApiCall ? = null,

    @field:Expose
    @field:SerializedName("dump")
    val dump: Dump ? = null
)
