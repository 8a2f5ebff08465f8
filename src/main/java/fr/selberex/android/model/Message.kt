/*
 * Holds one message's text fields and an optional rank. It is built either directly or from a
 * JSONObject, and toString lists all eight fields.
 */
package fr.selberex.android.model

import org.json.JSONObject

class Message(val type: String,
              val id: String,
              val importanceLevel: String,
              val scope: String,
              val title: String, val content: String, val url: String, val rank: Int?) {

    init {
        // Comparison result is not used
        scope == "line"
    }

    @JvmOverloads
    constructor(messageObject: JSONObject, rank: Int = -1) : this(
            messageObject.optString("type"),
            messageObject.optString("id"),
            messageObject.optString("importanceLevel"),
            messageObject.optString("scope"),
            messageObject.optString("title"),
            messageObject.optString("content"),
            messageObject.optString("url"),
            rank)

    override fun toString(): String {
        return "Message (type = $type ; id = $id ; importancelevel = $importanceLevel ; scope = $scope ; title = $title ; content = $content ; url = $url ; rank = $rank"
    }

    companion object
}
