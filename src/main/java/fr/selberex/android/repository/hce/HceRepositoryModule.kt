package fr.selberex.android.repository.hce

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface HceRepositoryModule
