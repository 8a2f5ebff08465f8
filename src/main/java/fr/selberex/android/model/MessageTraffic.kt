/*
 * A message record read from JSON. The secondary constructor builds one from a string map, and
 * toDisplayModel turns it into a ServiceMessage.
 */
package fr.selberex.android.model

import app.common.ServiceMessage
import com.google.gson.annotations.Expose
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MessageTraffic(
    @Expose
    val content: String,
    @Expose
    val id: String,
    val importanceLevel: String,
    val scope: String,
    @Expose
    val title: String,
    val type: String,
    val url: String
) : Serializable {

    /**
     * Only keys "c" and "t" are read. A missing or null entry becomes "", and all other fields are
     * "".
     */
    constructor(data: Map<String, String?>) : this(
        content = data["c"] ?: "",
        title = data["t"] ?: "",
        id = "",
        type = "",
        importanceLevel = "",
        scope = "",
        url = "")

    /**
     * The arguments are passed by position in this order, with 1 as the final argument.
     */
    fun toDisplayModel() : ServiceMessage = ServiceMessage(
        type,
        id,
        importanceLevel,
        scope,
        title,
        content,
        url,
        1
    )
}
