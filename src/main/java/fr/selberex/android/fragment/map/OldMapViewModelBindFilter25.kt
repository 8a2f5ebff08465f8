/*
 * Wraps a Place flow with _BindFilter_25_Collector, so only places passing its category check
 * reach the collector given to collect.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_25(
    private val upstream: Flow<Place>
) : Flow<Place> {
    public override suspend fun collect(collector: FlowCollector<Place>) {
        upstream.collect(
            _BindFilter_25_Collector(
                collector,
                )
            )
    }
}
