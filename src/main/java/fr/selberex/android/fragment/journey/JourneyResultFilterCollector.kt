/*
 * Wraps a downstream collector and lets a JourneyResult through only when the fragment's
 * navigation controller reports the journey form as its current destination; other values are
 * dropped, not queued.
 */
package fr.selberex.android.fragment.journey

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import fr.selberex.android.model.JourneyResult
import kotlinx.coroutines.flow.FlowCollector

class JourneyResultFilterCollector(
    private val collector: FlowCollector<JourneyResult>,
    private val fragment: JourneyFormFragment,
) : FlowCollector<JourneyResult> {
    /**
     * The destination is checked again for each value, so forwarding resumes once the form is
     * current again, and a null destination drops the value.
     */
    override suspend fun emit(value: JourneyResult) {
        // Only forward while the journey form is the current destination
        if (fragment.findNavController().currentDestination?.id == R.id.journeyFormFragment)
            collector.emit(value)
    }
}
