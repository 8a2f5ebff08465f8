package fr.selberex.android.repository.resources

/**
 * Empty marker interface; it declares no members.
 */
interface ResourcesRepositoryModule {
}
