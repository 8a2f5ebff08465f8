/*
 * Forwards a camera update only while fragment.googleMap is non-null; earlier updates are lost,
 * not buffered.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.SelberexCameraUpdateInterface
import kotlinx.coroutines.flow.FlowCollector

public class MapFragmentOnCreateMapReadyFilterCollector(
    private val collector: FlowCollector<SelberexCameraUpdateInterface>,
    private val fragment: MapFragment,
) : FlowCollector<SelberexCameraUpdateInterface> {

    override suspend fun emit(value: SelberexCameraUpdateInterface) {
        // Read on every emit, so clearing googleMap later stops forwarding again.
        if (fragment.googleMap != null) {
            collector.emit(value)
        }
    }
}
