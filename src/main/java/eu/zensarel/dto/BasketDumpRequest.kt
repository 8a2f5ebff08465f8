/*
 * Request body that sends a header, a basket element list and a dump together; the fields are
 * private with no accessors, so Gson's reflective serialization is how they are read.
 */
package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

class BasketDumpRequest(
    @Expose @SerializedName("header")
    private val header: HeaderForApiCall? = null,
    @Expose @SerializedName("basket-element-list")
    private val basketElementList: Array<BasketElement>? = null,
    @Expose @SerializedName("dump")
    private val dump: Dump? = null
)
