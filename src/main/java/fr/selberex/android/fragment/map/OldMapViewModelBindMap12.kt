/*
 * Wraps a Unit flow so each upstream signal becomes a Boolean, using a fresh collector bound to
 * the model per collection.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap12 constructor(
	private val upstream: Flow<Unit>,
	private val model: OldMapViewModel,
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		upstream.collect(OldMapViewModelBindMap12Collector(collector, model))
	}
}
