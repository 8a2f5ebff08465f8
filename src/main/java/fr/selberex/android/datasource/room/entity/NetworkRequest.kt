/*
 * Defines a Room table row recording one network call: a label, a timestamp, the request as cURL
 * text, the accumulated response text and the HTTP status code. Builder collects these step by
 * step, and build() stamps the current time and caps the response length.
 */
package fr.selberex.android.datasource.room.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Keep
@Entity
data class NetworkRequest @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,
    val label: String,
    val date: String,
    val cURL: String,
    val response: String,
    @ColumnInfo(name = "response_code")
    val responseCode: Int
) {
    override fun equals(other: Any?): Boolean {
        val that = other as? NetworkRequest ?: return false

        return id == that.id && label == that.label && date == that.date && cURL == that.cURL && response == that.response && responseCode == that.responseCode
    }

    override fun hashCode(): Int {
        var result = 31 * id.hashCode() + label.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + cURL.hashCode()
        result = 31 * result + response.hashCode()
        result = 31 * result + responseCode.hashCode()
        return result
    }

    class Builder(private val label: String) {
        private var cURL: String = ""
        private var response: String = ""
        private var responseCode: Int = 0

        fun setCURL(value: String) {
            this.cURL = value
        }
        fun setResponseCode(value: Int) {
            this.responseCode = value
        }

        /**
         * Each log is added after a newline and a space, so after one call the response reads "\n
         * " followed by that log.
         */
        fun appendLog(log: String) {
            response += try { "\n $log" } catch (e: OutOfMemoryError) { e.message }
        }

        fun build(): NetworkRequest {
            return NetworkRequest(
                label = label,
                date = Date().time.toString(),
                cURL = cURL,
                // The stored response is capped at 10000 characters
                response = response.substring(0, if(response.length < 10000) response.length else 10000 ),
                responseCode = responseCode
            )
        }
    }
}
