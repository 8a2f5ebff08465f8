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
        assertEquals("E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM",
            generator.computeCodeChallenge("dBjftJeZ4CVP-mJ92IrAUCL-Kz7ztMDzdpbnnmOvnNc"))
    }

    @Test
    fun verifierHasTheLengthAndAlphabetOfThePkceRule() {
        repeat(50) {
            val verifier = generator.getRandomString()
            assertTrue(verifier, verifier.length in 43..128 && verifier.all { it in 'a'..'z' || it in '0'..'9' })
        }
    }
}
