/*
 * Samples the menu layout's visibility each time upstream emits Unit. It emits true only for
 * View.VISIBLE, while INVISIBLE and GONE both yield false.
 */
package fr.selberex.android.fragment.map

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps Unit to Boolean for menu visibility.
 */
internal class MenuVisibilityFlow(
    private val upstream: Flow<Unit>,
    private val fragment: OldMapFragment
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                val isVisible = fragment.binding.menuFragmentLayout.visibility == View.VISIBLE
                collector.emit(isVisible)
            }
        })
    }
}
