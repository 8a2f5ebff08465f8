package eu.zensarel.crypto

import java.security.SecureRandom

object RandomStringGenerator {

    private const val CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    @JvmStatic
    fun generate(length: Int): String =
        String(CharArray(length) { CHARACTERS[random.nextInt(CHARACTERS.length)] })
}
