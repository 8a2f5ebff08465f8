/*
 * Wraps a downstream collector so that only Error responses reach it; BindErrorFlow installs it on
 * each collection.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.repository.journey.JourneyPlannerResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BindErrorCollector(private val collector: FlowCollector<JourneyPlannerResponse.Error>) : FlowCollector<JourneyPlannerResponse> {

    /**
     * Any other subtype fails the safe cast and is dropped without emitting.
     */
    override suspend fun emit(value: JourneyPlannerResponse) {
        (value as? JourneyPlannerResponse.Error)?.apply { this@BindErrorCollector.collector.emit(this) }
    }
}
