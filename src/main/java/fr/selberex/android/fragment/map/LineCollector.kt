/*
 * Each upstream Unit tick re-emits the view model's selected line downstream; nothing is emitted
 * while no line is selected.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

internal class LineCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: OldMapViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        value as Unit
        viewModel.selectedLine?.let { collector.emit(it) }
    }
}
