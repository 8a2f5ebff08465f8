package fr.selberex.android.repository.history

/**
 * Empty marker interface with no members, so nothing can be called through it.
 */
interface HistoryModule
