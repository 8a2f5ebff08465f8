/*
 * Wraps a lone header so it serializes as a JSON object under the key header.
 */
package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall

class HeaderWrapper(
    @Expose @SerializedName("header")
    private val header: HeaderForApiCall? = null)
