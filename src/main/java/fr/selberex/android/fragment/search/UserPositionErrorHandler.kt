/*
 * Replaces a failed position stream with a single null position, ignoring the cause.
 */
package fr.selberex.android.fragment.search

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

class UserPositionErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<LatLng?>, cause: Throwable) =
        collector.emit(null)
}
