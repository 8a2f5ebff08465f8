/*
 * Turns a flow of unit signals into a flow of places: on each signal it reads the adapter's group
 * at groupPosition and skips signals whose group has no place.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupViewMapNotNullFlow(private val upstream: Flow<Unit>, private val adapter: GarneTiaAdapter, private val groupPosition: Int) :
    Flow<Place> {

    /**
     * Each call to collect subscribes to upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<Place>) {
        upstream.collect(
            GroupViewMapNotNullCollector(
                collector,
                adapter,
                groupPosition
            )
        )
    }

}
