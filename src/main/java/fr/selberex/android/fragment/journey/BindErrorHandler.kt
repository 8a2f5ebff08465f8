package fr.selberex.android.fragment.journey

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

internal class BindErrorHandler {

    // On an upstream failure, the error is dropped and null is emitted instead.
    suspend fun create(
        collector: FlowCollector<LatLng?>,
        throwable: Throwable
    ) {
        // The null lets collectors treat failure as "no location" instead of the flow terminating.
        collector.emit(null)
    }
}
