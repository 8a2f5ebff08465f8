package app.card.record

/**
 * Writes a Calypso compact time (minutes since midnight) as its 11 bits.
 */
object ByteBitCodec {

    fun encode(minutes: Int): String = IntBitEncoder.encode(minutes, 11)
}
