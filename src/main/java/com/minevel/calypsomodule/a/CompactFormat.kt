package com.minevel.calypsomodule.a

/**
 * Calypso compact date and time encodings of card record fields.
 */
enum class CompactFormat {
    DateCompact,
    TimeCompact
}
