/*
 * Adapts a flow of CO2 lists: it sorts each list with Co2DateComparator, stores the sorted list in
 * the view model, then emits the first entry's amount downstream as a map selection.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.android.model.CO2

class Co2MapSelectionCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<Co2State.MapSelection>, private val model: AccountViewModel) : kotlinx.coroutines.flow.FlowCollector<List<CO2>> {
    override suspend fun emit(value: List<CO2>) {
        val values: List<CO2> = value.sortedWith(Co2DateComparator())
        val firstOrNull: CO2? = values.firstOrNull()
        // An empty list or a null co2_amount gives 0.0f.
        val co2Amount = firstOrNull?.co2_amount ?: 0.0f

        // The model is updated before the downstream emit, so collectors of the new state see the
        // stored values.
        model.setLatestCo2Values(values.toMutableList())

        downstream.emit(Co2State.MapSelection(co2Amount))
    }
}
