/*
 * Gates Unit signals to a downstream collector on the fragment's current navigation destination.
 */
package fr.selberex.android.fragment.journey

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class CloseUnitFilterCollector(
    private val collector: FlowCollector<Unit>,
    private val fragment: JourneyFormFragment,
) : FlowCollector<Unit> {
    /**
     * Skipped signals are dropped, not queued, and a null current destination also fails the
     * check.
     */
    override suspend fun emit(value: Unit) {
        // Only forward while the journey form is the current destination
        if (fragment.findNavController().currentDestination?.id == R.id.journeyFormFragment)
            collector.emit(value)
    }
}
