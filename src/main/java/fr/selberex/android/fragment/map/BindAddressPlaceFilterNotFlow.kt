package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: each collect runs upstream through a fresh BindAddressPlaceFilterNotCollector.
 */
class BindAddressPlaceFilterNotFlow(private val upstream: Flow<Place>) : Flow<Place> {

    override suspend fun collect(collector: FlowCollector<Place>) {
        upstream.collect(BindAddressPlaceFilterNotCollector(collector))
    }
}
