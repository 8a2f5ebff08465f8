/*
 * Two schedule states, each carrying its lowercase snake_case string as value.
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class DataFreshness(val value: String) : Serializable {
    BaseSchedule("base_schedule"),
    AdaptedSchedule("adapted_schedule")
}
