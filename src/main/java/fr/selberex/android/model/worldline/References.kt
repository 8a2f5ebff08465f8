/*
 * Pairs an optional descriptor with a merchant reference, which, unlike the descriptor, is never
 * null.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class References(val descriptor: String?, val merchantReference: String)
