/*
 * Turns a stream of Unit signals into a stream of Booleans by collecting the upstream through an
 * AirportModeCollector that reads the fragment's airport checkbox.
 */
package fr.selberex.android.fragment.journey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AirportModeFlow(private val upstream: Flow<Unit>, private val fragment: JourneyFormFragment) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AirportModeCollector(collector, fragment))
    }
}
