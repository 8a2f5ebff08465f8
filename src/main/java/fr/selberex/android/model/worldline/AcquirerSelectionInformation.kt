/*
 * Carries a selection result, a rule name and a fallback level, each nullable.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class AcquirerSelectionInformation(
    val result: String?,
    val ruleName: String?,
    val fallbackLevel: Int?
)
