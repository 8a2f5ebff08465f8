package text

/**
 * Pads a string to a length by repeating a pad string on one side; a longer string is kept whole.
 */
object StringPadder {

    @JvmStatic
    fun padLeft(value: String?, length: Int, pad: String): String {
        val s = value ?: ""
        if (s.length >= length) return s
        return pad.repeat(length - s.length).take(length - s.length) + s
    }

    @JvmStatic
    fun padRight(value: String?, length: Int, pad: String): String {
        val s = value ?: ""
        if (s.length >= length) return s
        return s + pad.repeat(length - s.length).take(length - s.length)
    }

    @JvmStatic
    fun padStart(value: String?, length: Int, pad: String): String = padLeft(value, length, pad)

    @JvmStatic
    fun pad(value: String?, length: Int, pad: String): String = padLeft(value, length, pad)
}
