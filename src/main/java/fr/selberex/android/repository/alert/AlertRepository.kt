package fr.selberex.android.repository.alert

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.datasource.room.BasicFavorite
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.repository.favorite.FavoriteDataSourceInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * An alert is a favourite of the alert type whose id is also the notification topic ("line_X" for
 * a line, "network_info" for the whole network). The observe* calls toggle the alert and emit true
 * when it is now on.
 */
class AlertRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val favoriteDataSource: FavoriteDataSourceInterface
) : AlertRepositoryInterface {

    override fun getNetworkAlertStatus(): Flow<Boolean> = favoriteDataSource.isFavorite(NETWORK_ALERT_ID)

    override fun getLineAlertStatus(lineId: String): Flow<Boolean> = favoriteDataSource.isFavorite("line_$lineId")

    override fun observeStopAlerts(stopId: String): Flow<Boolean> = toggleAlert(stopId)

    override fun observeLineAlerts(lineId: String): Flow<Boolean> = toggleAlert("line_$lineId")

    override fun observeAlerts(): Flow<Boolean> = toggleAlert(NETWORK_ALERT_ID)

    override fun addAlert(id: String): Flow<Unit> = flow {
        if (!favoriteDataSource.isFavorite(id).first()) {
            favoriteDataSource.addBasicFavorite(alertFavorite(id)).collect()
        }
        FirebaseMessaging.getInstance().subscribeToTopic(id)
        emit(Unit)
    }

    private fun toggleAlert(id: String): Flow<Boolean> =
        favoriteDataSource.addBasicFavorite(alertFavorite(id)).onEach { added ->
            if (added) {
                FirebaseMessaging.getInstance().subscribeToTopic(id)
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(id)
            }
        }

    private fun alertFavorite(id: String) = BasicFavorite(id, FavoriteTypeItem.FAVORITE_TYPE_ALERT.ordinal)

    companion object {
        const val NETWORK_ALERT_ID = "network_info"
    }
}
