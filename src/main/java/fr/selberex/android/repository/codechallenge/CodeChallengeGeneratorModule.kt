package fr.selberex.android.repository.codechallenge

/**
 * Declares no members; it exists only as a type name.
 */
interface CodeChallengeGeneratorModule
