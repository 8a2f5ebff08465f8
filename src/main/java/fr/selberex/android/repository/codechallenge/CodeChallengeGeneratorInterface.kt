/*
 * Contract for producing a verifier and deriving its challenge string.
 */
package fr.selberex.android.repository.codechallenge

interface CodeChallengeGeneratorInterface {
    fun getRandomString(): String

    fun computeCodeChallenge(randomString: String): String
}
