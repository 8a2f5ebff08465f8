/*
 * Wraps one header and one dump so Gson can serialize them together as a single object; both
 * default to null.
 */
package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

class DumpEnvelope(
    @Expose @SerializedName("header") private val header: HeaderForApiCall? = null,
    @Expose @SerializedName("dump") private val dump: Dump? = null
)
