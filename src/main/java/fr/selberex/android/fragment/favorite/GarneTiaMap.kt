/*
 * Turns each Unit signal from upstream into a pair of the model's current stop id as text and the
 * next-departures favorite type.
 */
package fr.selberex.android.fragment.favorite

import fr.selberex.android.fragment.garnetia.ArrivalViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GarneTiaMap(
    private val upstream: Flow<Unit>,
    private val model: ArrivalViewModel,
) : Flow<Pair<String, FavoriteTypeItem>> {

    override suspend fun collect(collector: FlowCollector<Pair<String, FavoriteTypeItem>>) {
        upstream.collect(GarneTiaMapCollector(collector, model))
    }
}
