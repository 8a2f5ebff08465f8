/*
 * Forwards each AppBarState to the wrapped collector only while the MapFragment's lifecycle is
 * resumed; values arriving at other times are dropped rather than buffered.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.extension.isResumed
import fr.selberex.android.fragment.app_bar.AppBarState
import kotlinx.coroutines.flow.FlowCollector

class ResumedAppBarStateFilterCollector(
    private val collector: FlowCollector<AppBarState>,
    private val fragment: MapFragment
) : FlowCollector<AppBarState> {
    override suspend fun emit(value: AppBarState) {
        // Checked on every value, so one wrapper keeps filtering as the fragment pauses and
        // resumes.
        if (fragment.lifecycle.isResumed()) {
            collector.emit(value)
        }
    }
}
