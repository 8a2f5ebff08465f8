/*
 * Two road modes, each paired with a lowercase string held in annotation.
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep

@Keep
enum class PlannerRoadMode(val annotation: String) {
    Walk("walk"),
    Wheelchair("wheelchair")
}
