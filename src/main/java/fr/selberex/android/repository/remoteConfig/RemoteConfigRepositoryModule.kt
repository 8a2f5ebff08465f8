package fr.selberex.android.repository.remoteConfig

/**
 * Declares an empty interface with no Hilt annotations or bindings.
 */
interface RemoteConfigRepositoryModule {
}
