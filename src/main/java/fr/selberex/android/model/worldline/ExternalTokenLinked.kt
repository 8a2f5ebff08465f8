/*
 * Groups three token strings, each nullable and absent independently.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class ExternalTokenLinked(
    val gtsComputedToken: String?,
    val computedToken: String?,
    val generatedToken: String?
)
