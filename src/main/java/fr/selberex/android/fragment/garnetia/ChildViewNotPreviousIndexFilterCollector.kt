package fr.selberex.android.fragment.garnetia

class ChildViewNotPreviousIndexFilterCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Int>,
    private val index: Int
) : kotlinx.coroutines.flow.FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // With index 4, value 3 is dropped; with index 0, every non-negative value passes.
        if (index != value + 1) downstream.emit(value)
    }
}
