/*
 * Pairs a holder profile number with its date, which is kept as text.
 */
package eu.zensarel.sdkticketing.types.supportinformations

import androidx.annotation.Keep

@Keep
data class Profile(
    var holderProfileNumber: Int,
    var holderProfileDate: String
)
