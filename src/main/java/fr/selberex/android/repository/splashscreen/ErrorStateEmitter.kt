/*
 * Emits SplashState.ERROR once into the given collector and suspends until the collector has
 * accepted it.
 */
package fr.selberex.android.repository.splashscreen

import fr.selberex.android.activity.splashscreen.SplashState
import kotlinx.coroutines.flow.FlowCollector

internal object ErrorStateEmitter {
    suspend fun emit(collector: FlowCollector<SplashState>) {
        collector.emit(SplashState.ERROR)
    }
}
