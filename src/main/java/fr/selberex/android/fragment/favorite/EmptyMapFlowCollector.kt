/*
 * Emits the result of the model's favoriteItem call once per upstream Unit signal, evaluated anew
 * at each emission.
 */
package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

class EmptyMapFlowCollector(
    private val collector: FlowCollector<FavoriteTypeItem>,
    private val model: EmptyViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        collector.emit(model.favoriteItem())
    }
}
