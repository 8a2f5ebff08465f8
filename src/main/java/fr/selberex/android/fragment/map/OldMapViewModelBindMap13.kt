/*
 * Maps a Boolean flow to navigation targets; each collect call builds its own collector, and
 * upstream order and completion pass straight through.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap13 constructor(
	private val upstream: Flow<Boolean>,
) : Flow<MapNavigationTarget> {
	override suspend fun collect(collector: FlowCollector<MapNavigationTarget>) {
		upstream.collect(OldMapViewModelBindMap13Collector(collector))
	}
}
