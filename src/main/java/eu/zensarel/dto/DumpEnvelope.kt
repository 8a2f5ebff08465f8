package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.protocol.RequestHeader
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

/**
 * Outgoing body pairing a request header with a Dump; null fields stay out of the JSON under
 * Gson's default null handling.
 */
internal class DumpEnvelope(
    @Expose @SerializedName("header") private val header: RequestHeader? = null,
    @Expose @SerializedName("dump") private val dump: Dump? = null
)
