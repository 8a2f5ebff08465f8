/*
 * On each Unit signal, asks the fragment's activity for its mapNavigationTarget and emits it if it
 * is present; a null target emits nothing.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import fr.selberex.android.activity.home.HomeActivity
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateMapNotNull1Collector(
    private val downstream: FlowCollector<MapNavigationTarget>,
    private val fragment: OldMapFragment,
) : FlowCollector<Unit> {
    /**
     * The fragment's activity must be a HomeActivity whenever a signal arrives, because the cast
     * throws otherwise.
     */
    override suspend fun emit(
        value: Unit,
    ) {
        (fragment.activity as HomeActivity).mapNavigationTarget()?.let { downstream.emit(it) }
    }
}
