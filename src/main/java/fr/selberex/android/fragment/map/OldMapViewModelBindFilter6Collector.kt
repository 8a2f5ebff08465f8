/*
 * Forwards each emission only while OldMapViewModel.selectedItem() returns null, so the emitted
 * value itself does not decide the outcome.
 */
package fr.selberex.android.fragment.map

@Suppress("UNCHECKED_CAST")
class OldMapViewModelBindFilter6Collector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val unit = value as Unit?
        if (OldMapViewModel.selectedItem() == null) {
            downstream.emit(value)
        }
    }
}
