/*
 * Adapts a flow of CO2 lists into map selection states. Each collection runs the source through a
 * new Co2MapSelectionCollector, which also updates the view model.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.android.model.CO2

class Co2MapSelectionFlow(private val source: kotlinx.coroutines.flow.Flow<List<CO2>>, private val model: AccountViewModel) : kotlinx.coroutines.flow.Flow<Co2State.MapSelection> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Co2State.MapSelection>) {
        source.collect(Co2MapSelectionCollector(collector, model))
    }
}
