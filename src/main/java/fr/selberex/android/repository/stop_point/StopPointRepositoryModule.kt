package fr.selberex.android.repository.stop_point

/**
 * Has no members; only its name marks this module.
 */
interface StopPointRepositoryModule
