/*
 * Declares five status categories; ordinal values follow declaration order, from CREATED to
 * COMPLETED.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
enum class StatusCategory {
    CREATED,
    UNSUCCESSFUL,
    PENDING_CONNECT_OR_3RD_PARTY,
    PENDING_MERCHANT,
    COMPLETED
}
