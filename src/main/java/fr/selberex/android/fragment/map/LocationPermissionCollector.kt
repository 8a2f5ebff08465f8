/*
 * Emits each Unit signal downstream only if hasLocationPermission is true when it arrives; signals
 * received without that permission are lost, not replayed later.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class LocationPermissionCollector(
    private val collector: FlowCollector<Unit>,
    private val model: MapViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (model.authorisationAccessRepository.hasLocationPermission) {
            collector.emit(value = value)
        }
    }
}
