/*
 * Stores each upstream list of lines in the view model, then emits only its first line downstream;
 * an empty list emits nothing.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.model.Line

internal class LinesCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: OldMapViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val lines = value as List<Line>
        viewModel.updateLines(lines)
        lines.firstOrNull()?.let { collector.emit(it) }
    }
}
