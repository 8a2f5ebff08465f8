/*
 * Enum naming whether a journey's date-time is its departure or its arrival, each with a lowercase
 * string value.
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = false, )
@Keep
enum class JourneyRepresent(val value: String) : Serializable {

    DEPARTURE("departure"),
    ARRIVAL("arrival");
}
