/*
 * Forwards only line-stop map selections, passing each one on unchanged.
 */
package fr.selberex.android.fragment.map

@Suppress("UNCHECKED_CAST")
class OldMapViewModelBindFilter28Collector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value of another type throws here, while null passes the cast but fails the
        // check below and is dropped.
        val mapSelection = value as MapState.MapSelection?
        if (mapSelection is MapState.MapSelection.LineStopSelection) {
            downstream.emit(value)
        }
    }
}
