package fr.selberex.android.repository.infoTraffic

/**
 * Empty marker interface with no members.
 */
interface InfoTrafficRepositoryModule
