/*
 * Skips signals where citizKey is null and emits the key string otherwise.
 */
package fr.selberex.android.fragment.favorite

import fr.selberex.android.fragment.favorite.citiz.CitizItemViewModel
import kotlinx.coroutines.flow.FlowCollector

class CitizMapNotNullFlowCollector(
    private val collector: FlowCollector<String>,
    private val model: CitizItemViewModel,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Three signals with keys "x", null, "y" yield two emissions, "x" then "y".
        model.citizKey()?.let {
            collector.emit(it)
        }
    }

}
