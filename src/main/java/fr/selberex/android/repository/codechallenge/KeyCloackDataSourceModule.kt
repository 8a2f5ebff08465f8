package fr.selberex.android.repository.codechallenge

/**
 * Has no members; it serves purely as a named type.
 */
interface KeyCloackDataSourceModule
