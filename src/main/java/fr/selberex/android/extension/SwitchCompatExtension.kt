/*
 * Emits a SwitchCompat's checked state as a flow on each change.
 */
package fr.selberex.android.extension

import androidx.appcompat.widget.SwitchCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun SwitchCompat.checks(): Flow<Boolean> = callbackFlow {
    setOnCheckedChangeListener { _, isChecked -> trySend(isChecked) }
    // Clearing on cancel leaves the switch with no change listener.
    awaitClose { setOnCheckedChangeListener(null) }
}
