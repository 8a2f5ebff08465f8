package fr.selberex.android.repository.localisation

/**
 * Declares no members.
 */
interface LocalisationRepositoryModule {
}
