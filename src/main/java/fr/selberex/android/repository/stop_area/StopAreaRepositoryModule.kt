package fr.selberex.android.repository.stop_area

/**
 * Has no members; only its name marks this module.
 */
interface StopAreaRepositoryModule
