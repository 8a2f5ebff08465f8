/*
 * Model read from JSON by a generated Moshi adapter, with a mutable pictureDownloaded flag kept
 * outside the constructor. equals and hashCode use only the seven constructor values, so two
 * instances that differ only in pictureDownloaded compare equal and hash alike.
 */
package fr.selberex.android.model

import java.util.Date

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Android(
    val active: Int,
    val id: Int,
    val version: Int,
    val startDate: Date,
    val endDate: Date,
    val timer: Int,
    val link: String
) {
    /**
     * The adapter sets this after construction when the JSON carries the key, and it is left out
     * of equals and hashCode.
     */
    var pictureDownloaded = false
    /**
     * Computed once at construction: only active == 1 counts, so 0, 2 or any other value gives
     * false.
     */
    val isActive = active == 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Android) return false

        if (active != other.active) return false
        if (id != other.id) return false
        if (version != other.version) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (timer != other.timer) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = active.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + timer.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    /**
     * Check if the current time is after startDate (increased by 1 ms) and before endDate.
     */
    fun isWithinPeriod(): Boolean {
        val start = startDate.time
        val end = endDate.time
        val now = System.currentTimeMillis()
        // Example with start 1000 ms and end 5000 ms: now 1000 gives false, 1001 and 4999 give
        // true, and 5000 gives false.
        return start + 1 <= now && now < end
    }

    override fun toString(): String {
        return "Android(active=$active, id=$id, version=$version, startDate=$startDate, endDate=$endDate" +
            ", timer=$timer, link=$link)"
    }
}
