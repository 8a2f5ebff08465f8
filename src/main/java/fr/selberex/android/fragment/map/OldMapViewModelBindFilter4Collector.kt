/*
 * Forwards only true values from a Boolean stream.
 */
package fr.selberex.android.fragment.map

@Suppress("UNCHECKED_CAST")
class OldMapViewModelBindFilter4Collector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null or a non-Boolean value throws here instead of being dropped.
        val condition = value as Boolean
        if (condition) {
            downstream.emit(value)
        }
    }
}
