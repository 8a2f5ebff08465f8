/*
 * Records each incoming journey result on the model as pending, then forwards the journey of its
 * last planned route.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyResult
import fr.selberex.android.model.JourneyX
import kotlinx.coroutines.flow.FlowCollector

class BindLastJourneyCollector(private val collector: FlowCollector<JourneyX>, private val model: MapViewModel) : FlowCollector<JourneyResult> {
    override suspend fun emit(value: JourneyResult) {
        // Remember the result before forwarding its journey
        model.pendingJourneyResult = value
        // A null at any step or an empty journeys list skips the emit, but pendingJourneyResult
        // has already been set.
        value.routePlannerResult?.journeys?.lastOrNull()?.journey?.let { collector.emit(it) }
    }
}
