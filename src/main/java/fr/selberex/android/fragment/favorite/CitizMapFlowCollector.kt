/*
 * Emits one pair per upstream signal, with the key read from the model at that moment.
 */
package fr.selberex.android.fragment.favorite

import fr.selberex.android.fragment.favorite.citiz.CitizItemViewModel
import kotlinx.coroutines.flow.FlowCollector

class CitizMapFlowCollector(
    private val collector: FlowCollector<Pair<String?, FavoriteTypeItem>>,
    private val model: CitizItemViewModel,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // A null citizKey is passed on, not skipped.
        collector.emit(model.citizKey() to FavoriteTypeItem.FAVORITE_TYPE_CITIZ)
    }

}
