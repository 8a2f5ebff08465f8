/*
 * Each Unit received emits the model's map-state readiness flag, read at that moment rather than
 * cached.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap12Collector constructor(
	private val downstream: FlowCollector<Boolean>,
	private val model: OldMapViewModel,
) : FlowCollector<Unit> {
	override suspend fun emit(`value`: Unit) {
		downstream.emit(OldMapViewModel.mapState(model).isReady)
	}
}
