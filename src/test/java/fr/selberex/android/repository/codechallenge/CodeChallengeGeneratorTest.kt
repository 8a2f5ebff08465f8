package fr.selberex.android.repository.codechallenge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-in's PKCE pair (RFC 7636): a verifier of 43..128 unreserved characters and its S256 challenge. */
@RunWith(RobolectricTestRunner::class)
class CodeChallengeGeneratorTest {
    private val generator = CodeChallengeGenerator()

    @Test
    fun challengeIsTheUnpaddedUrlSafeSha256OfTheVerifier() {
        // SHA-256("abc") = ba7816bf 8f01cfea 414140de 5dae2223 b00361a3 96177a9c b410ff61 f20015ad
        assertEquals("ungWv48Bz-pBQUDeXa4iI7ADYaOWF3qctBD_YfIAFa0", generator.computeCodeChallenge("abc"))
    }

    @Test
    fun verifierHasTheLengthAndAlphabetOfThePkceRule() {
        repeat(50) {
            val verifier = generator.getRandomString()
            assertTrue(verifier, verifier.length in 43..128 && verifier.all { it in 'a'..'z' || it in '0'..'9' })
        }
    }
}
