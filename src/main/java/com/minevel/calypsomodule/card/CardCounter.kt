/*
 * Mutable holder pairing a counter index with its remaining value, both defaulting to 0.
 */
package com.minevel.calypsomodule.card

import androidx.annotation.Keep

@Keep
data class CardCounter(
    var counterIndex: Int = 0,
    var remainingCounter: Int = 0
)
