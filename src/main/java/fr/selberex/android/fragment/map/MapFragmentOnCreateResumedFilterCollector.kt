package fr.selberex.android.fragment.map

import fr.selberex.android.extension.isResumed
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateResumedFilterCollector(private val `$this_filter`: FlowCollector<Int>, private val fragment: MapFragment) :
    FlowCollector<Int> {

    /**
     * Values arriving while the fragment's lifecycle is not resumed are dropped, not queued or
     * replayed later.
     */
    override suspend fun emit(value: Int) {
        if (fragment.lifecycle.isResumed()) {
            `$this_filter`.emit(value)
        }
    }
}
