package fr.selberex.android.fragment.garnetia

class ChildViewPositiveIndexFilterCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Int>,
    private val index: Int
) : kotlinx.coroutines.flow.FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The index is fixed at construction, so either every value passes or none.
        if (index > 0) downstream.emit(value)
    }
}
