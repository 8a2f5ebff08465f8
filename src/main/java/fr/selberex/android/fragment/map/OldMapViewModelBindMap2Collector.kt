/*
 * Emits a fresh Unset navigation target for each Unit received and ignores the value itself.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap2Collector(
    private val collector: FlowCollector<MapNavigationTarget>,
) : FlowCollector<Unit> {
    override suspend fun emit(
        value: Unit,
    ) = collector.emit(value = (MapNavigationTarget.Unset()))
}
