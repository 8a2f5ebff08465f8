package fr.selberex.android.repository.splashscreen

import fr.selberex.android.activity.splashscreen.SplashState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * An interface representing operations that can be performed on a [SplashRepository]
 */
interface SplashRepositoryInterface {
    /** Indicates if a new version is available */
    val newVersion: Boolean

    /** Observes whether a new version is available */
    fun observeNewVersion(): StateFlow<Boolean>

    /** Indicates if the app should be updated */
    val shouldUpdateApp: StateFlow<Boolean>

    /** Starts the splash screen flow */
    val start: Flow<Unit>

    /** Resets the [SplashRepository] */
    fun reset()

    /** Loads what the splash screen needs and tells how it ended */
    fun loadStartState(): Flow<SplashState>
}
