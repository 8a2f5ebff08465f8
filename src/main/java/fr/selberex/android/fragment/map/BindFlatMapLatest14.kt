/*
 * Re-emits every address string, possibly null, that the address repository produces for the given
 * position's latitude and longitude.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BindFlatMapLatest14(private val viewModel: MapViewModel) {
    suspend operator fun invoke(collector: FlowCollector<String?>, it: LatLng) {
        collector.emitAll(viewModel.addressRepository.getAddress(it.latitude, it.longitude))
    }
}
