/*
 * Rebuilds the selected transport modes from the form's checkboxes each time the upstream emits,
 * ignoring the emitted Boolean.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.RollingStockMode
import kotlinx.coroutines.flow.FlowCollector

class RollingStockModesCollector(private val collector: FlowCollector<ArrayList<RollingStockMode>>, private val fragment: JourneyFormFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A new list is built on every emission, in the fixed order Subway, Bus, Tramway,
        // Telepherique. With bus and tram checked it holds [Bus, Tramway]; with none checked it is
        // empty; the airport checkbox never adds a mode.
        val rollingStockModes = arrayListOf<RollingStockMode>()
        if (fragment.binding.checkboxSubwayMode.isChecked) {
            rollingStockModes.add(RollingStockMode.Subway)
        }
        if (fragment.binding.checkboxBusMode.isChecked) {
            rollingStockModes.add(RollingStockMode.Bus)
        }
        if (fragment.binding.checkboxSubwayTram.isChecked) {
            rollingStockModes.add(RollingStockMode.Tramway)
        }
        if (fragment.binding.checkboxModeTeleo.isChecked) {
            rollingStockModes.add(RollingStockMode.Telepherique)
        }
        collector.emit(rollingStockModes)
    }
}
