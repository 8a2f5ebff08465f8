package fr.selberex.android.model

import fr.selberex.android.rest.LineSch
import java.io.Serializable

/**
 * Current traffic information: the messages and the lines each one concerns.
 */
data class Traffic(
    val messages: List<MessageGroupTraffic>
) : Serializable {

    /**
     * True when any message concerns the line, matched by line id.
     */
    fun concernsLine(line: LineSch): Boolean =
        messages.any { group -> group.lines.orEmpty().any { it.id == line.id } }
}
