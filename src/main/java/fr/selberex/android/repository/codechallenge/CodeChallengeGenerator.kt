/*
 * Generates a random verifier and derives its challenge. getRandomString picks a length, and
 * buildRandomString fills it from ALPHABET using SecureRandom. computeCodeChallenge hashes
 * whatever verifier it is given, so callers must keep the exact verifier whose challenge they
 * sent. The 32-byte SHA-256 digest always encodes to 43 characters.
 */
package fr.selberex.android.repository.codechallenge

import javax.inject.Inject
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Random

class CodeChallengeGenerator @Inject constructor() : CodeChallengeGeneratorInterface {
    override fun getRandomString(): String {
        val random = Random()
        // nextInt(86) returns 0..85, so lengths span 43..128 inclusive.
        val length = MIN_LENGTH + random.nextInt(MAX_LENGTH - MIN_LENGTH + 1)
        return buildRandomString(length)
    }

    // SHA-256 digest of the verifier, encoded as unpadded URL-safe base64 on a single line
    override fun computeCodeChallenge(randomString: String): String =
        MessageDigest.getInstance("SHA-256")
            .apply { update(randomString.toByteArray()) }
            .digest()
            .let { Base64.encodeToString(it, Base64.NO_WRAP + Base64.NO_PADDING + Base64.URL_SAFE) }

    private fun buildRandomString(length: Int): String =
        SecureRandom().let { rnd ->
            StringBuilder(length)
                .apply {
                    repeat(length) {
                        // Characters are drawn independently from the 36-character alphabet, so
                        // repeats are expected.
                        append(ALPHABET[rnd.nextInt(ALPHABET.length)])
                    }
                }
                .toString()
        }

    private companion object {
        const val ALPHABET = "0123456789qwertyuiopasdfghjklzxcvbnm"
        const val MIN_LENGTH = 43
        const val MAX_LENGTH = 128
    }
}
