/*
 * For each upstream signal, emits one pair tagged as an alert favorite, choosing the key from the
 * model at the moment of emission.
 */
package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

class AlertsMapFlowCollector(
    private val collector: FlowCollector<Pair<String?, FavoriteTypeItem>>,
    private val model: AlertViewModel2,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        collector.emit(
            if (model.hasNetworkInfo()) {
                "network_info" to FavoriteTypeItem.FAVORITE_TYPE_ALERT
            } else {
                // A null alertKey is still emitted, as null.
                model.alertKey() to FavoriteTypeItem.FAVORITE_TYPE_ALERT
            }
        )
    }
}
