package fr.selberex.android.repository.rce

/**
 * Empty marker interface; it declares no members.
 */
interface RceRepositoryModule {
}
