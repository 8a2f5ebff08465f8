/*
 * Maps each Unit tick of the wrapped flow to the bike model's station id as a String, handing the
 * work to BikesMapNotNullFlowCollector.
 */
package fr.selberex.android.fragment.favorite

import fr.selberex.android.fragment.bike.BikeStationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BikesMapNotNullFlow(
    private val flow: Flow<Unit>,
    private val model: BikeStationViewModel,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            BikesMapNotNullFlowCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
