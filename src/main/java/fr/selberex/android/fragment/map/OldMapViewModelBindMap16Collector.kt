/*
 * For each Unit, calls load on the model's latLngSource and emits its result, so every signal
 * triggers a new load.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap16Collector constructor(
	private val downstream: FlowCollector<MapPoint?>,
	private val model: OldMapViewModel,
) : FlowCollector<Unit> {
	override suspend fun emit(`value`: Unit) {
		downstream.emit(OldMapViewModel.latLngSource(model).load())
	}
}
