/*
 * Wraps a Place flow with _BindFilter_24_Collector; no model is needed, since the check depends
 * only on each emitted place.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_24(
    private val upstream: Flow<Place>
) : Flow<Place> {
    public override suspend fun collect(collector: FlowCollector<Place>) {
        upstream.collect(
            _BindFilter_24_Collector(
                collector,
                )
            )
    }
}
