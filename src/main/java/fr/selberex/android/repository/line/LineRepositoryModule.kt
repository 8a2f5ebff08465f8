package fr.selberex.android.repository.line

/**
 * Empty marker interface with no members.
 */
interface LineRepositoryModule
