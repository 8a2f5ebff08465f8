package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.FlowCollector

class GroupViewMapNotNullCollector(
    private val downstream: FlowCollector<Place>,
    private val adapter: GarneTiaAdapter,
    private val groupPosition: Int
) : FlowCollector<Unit> {

    // Each upstream signal is mapped to the group's place; groups without one are skipped
    override suspend fun emit(value: Unit) {
        // Read at each signal, not captured once, so an adapter changed between signals yields the
        // current group.
        val place = adapter.getGroup(groupPosition).place
        if (place != null) {
                    // Null places are dropped, so downstream may receive fewer items than upstream
                    // signals.
                    downstream.emit(place)
        }
    }

}
