/*
 * Wraps an app bar state flow so each state goes through ResumedAppBarStateFilterCollector, which
 * forwards it only while the map fragment's lifecycle is resumed; other states are lost.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.app_bar.AppBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResumedAppBarStateFilter(
    private val upstream: Flow<AppBarState>,
    private val fragment: MapFragment
) : Flow<AppBarState> {
    override suspend fun collect(collector: FlowCollector<AppBarState>) {
        upstream.collect(
            collector = ResumedAppBarStateFilterCollector(
                collector = collector,
                fragment = fragment
            )
        )
    }
}
