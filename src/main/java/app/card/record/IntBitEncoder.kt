package app.card.record

/**
 * Writes a number as a bit string of a fixed width; a value wider than the field throws.
 */
object IntBitEncoder {

    fun encode(value: Int, width: Int): String = encode(value.toLong(), width)

    fun encode(value: Long, width: Int): String {
        val bits = java.lang.Long.toBinaryString(value)
        require(value >= 0 && bits.length <= width) { "$value does not fit in $width bits" }
        return bits.padStart(width, '0')
    }
}
