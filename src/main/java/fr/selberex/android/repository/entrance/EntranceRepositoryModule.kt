package fr.selberex.android.repository.entrance

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface EntranceRepositoryModule
