/*
 * Turns a Unit flow into a flow of nullable line and type pairs, handing each mapping to a
 * collector built with m.
 */
package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindEmptyMappedFlow(
    private val s: Flow<Unit>,
    private val m: EmptyViewModel,
) : Flow<Pair<PTLine, FavoriteTypeItem>?> {
    override suspend fun collect(collector: FlowCollector<Pair<PTLine, FavoriteTypeItem>?>) {
        s.collect(BindEmptyMapCollector(collector, m))
    }
}
