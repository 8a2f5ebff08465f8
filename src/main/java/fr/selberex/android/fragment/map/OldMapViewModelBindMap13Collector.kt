/*
 * The incoming Boolean is not inspected: true and false alike emit a new
 * MapNavigationTarget.Default, one per upstream value.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap13Collector constructor(
	private val downstream: FlowCollector<MapNavigationTarget>,
) : FlowCollector<Boolean> {
	override suspend fun emit(`value`: Boolean) {
		downstream.emit(MapNavigationTarget.Default())
	}
}
