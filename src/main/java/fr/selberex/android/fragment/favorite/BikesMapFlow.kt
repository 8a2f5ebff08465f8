/*
 * Maps each Unit tick of the wrapped flow to the bike model's current station id paired with the
 * bike favorite type, reading the id when the tick arrives.
 */
package fr.selberex.android.fragment.favorite

import fr.selberex.android.fragment.bike.BikeStationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BikesMapFlow(
    private val flow: Flow<Unit>,
    private val model: BikeStationViewModel,
) : Flow<Pair<String?, FavoriteTypeItem>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, FavoriteTypeItem>>) {
        flow.collect(
            BikesMapFlowCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
