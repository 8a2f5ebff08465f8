package fr.selberex.android.fragment.garnetia

class ChildViewBeforeLastFilterCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Int>,
    private val adapter: GarneTiaAdapter,
    private val index: Int
) : kotlinx.coroutines.flow.FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Children count is read again for every value; with 5 children only value 3 passes.
        if (value == adapter.getChildrenCount(index) - 2) downstream.emit(value)
    }
}
