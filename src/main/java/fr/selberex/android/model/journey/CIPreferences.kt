/*
 * Planner preferences: profile, chosen modes, data freshness and road mode are required, while
 * forbiddenUris defaults to null; Java-serializable.
 */
package fr.selberex.android.model.journey

import fr.selberex.android.model.RollingStockMode
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class CIPreferences(
    val profile: PreferenceMode,
    val chosenModes: List<RollingStockMode>,
    val dataFreshness: DataFreshness,
    val roadMode: PlannerRoadMode,
    val forbiddenUris: List<String>? = null
) : Serializable
