/*
 * Maps each Unit emitted upstream to a pair of the model's stopId and the next-departures favorite
 * type, sent downstream.
 */
package fr.selberex.android.fragment.favorite

import fr.selberex.android.fragment.garnetia.ArrivalViewModel
import kotlinx.coroutines.flow.FlowCollector

class GarneTiaMapCollector(
    private val downstream: FlowCollector<Pair<String, FavoriteTypeItem>>,
    private val model: ArrivalViewModel,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // stopId is read anew on each emit.
        downstream.emit(model.stopId to FavoriteTypeItem.FAVORITE_TYPE_NEXT_DEPARTURES)
    }
}
