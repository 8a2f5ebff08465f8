/*
 * Wraps one suspending call, timing.pause(2000), as a single run step.
 */
package fr.selberex.android.fragment.map

private class DelayedAction {
    suspend fun run() = timing.pause(2000)
}
