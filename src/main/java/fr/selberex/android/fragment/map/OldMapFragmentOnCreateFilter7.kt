/*
 * Wraps a bitmap flow so that collecting it sends every upstream value through the
 * lifecycle-checking collector.
 */
package fr.selberex.android.fragment.map

import app.common.BitmapHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateFilter7(
    private val upstream: Flow<BitmapHolder>,
    private val fragment: OldMapFragment,
) : Flow<BitmapHolder> {
    override suspend fun collect(collector: FlowCollector<BitmapHolder>) {
        // Each collection builds its own collector, so no collector is shared between collections.
        upstream.collect(OldMapFragmentOnCreateFilter7Collector(collector, fragment))
    }
}
