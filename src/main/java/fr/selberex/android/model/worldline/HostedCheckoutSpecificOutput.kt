/*
 * Result of a hosted checkout, carrying its id and variant, both nullable.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class HostedCheckoutSpecificOutput(
        val hostedCheckoutID: String?,
        val variant: String?
)
