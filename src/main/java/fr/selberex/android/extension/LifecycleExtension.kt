package fr.selberex.android.extension

import androidx.lifecycle.Lifecycle

/**
 * True only in RESUMED, the highest state, so STARTED or CREATED give false.
 */
fun Lifecycle.isResumed() = this.currentState.isAtLeast(Lifecycle.State.RESUMED)

/**
 * True from STARTED up, so the screen is visible
 */
fun Lifecycle.isActive() = this.currentState.isAtLeast(Lifecycle.State.STARTED)
