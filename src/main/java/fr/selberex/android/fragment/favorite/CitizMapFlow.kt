/*
 * Maps each Unit signal from the wrapped flow to the citizKey of the item model paired with
 * FAVORITE_TYPE_CITIZ, through CitizMapFlowCollector.
 */
package fr.selberex.android.fragment.favorite

import fr.selberex.android.fragment.favorite.citiz.CitizItemViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CitizMapFlow(
    private val flow: Flow<Unit>,
    private val model: CitizItemViewModel,
) : Flow<Pair<String?, FavoriteTypeItem>> {

    override suspend fun collect(collector: FlowCollector<Pair<String?, FavoriteTypeItem>>) {
        // Each collect call wraps its own downstream collector, so separate collections share only
        // the model.
        flow.collect(
            CitizMapFlowCollector(
                collector = collector,
                model = model,
            )
        )
    }

}
