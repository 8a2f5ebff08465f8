package fr.selberex.android.repository.alert

import kotlinx.coroutines.flow.Flow

interface AlertRepositoryInterface {
    fun getNetworkAlertStatus(): Flow<Boolean>
    fun observeStopAlerts(stopId: String): Flow<Boolean>
    fun observeLineAlerts(lineId: String): Flow<Boolean>

    /**
     * Whether the alerts of the line are on, without changing them.
     */
    fun getLineAlertStatus(lineId: String): Flow<Boolean>

    /**
     * Each method exposes alerts as a Boolean stream, true when an alert applies.
     */
    fun observeAlerts(): Flow<Boolean>

    /**
     * Subscribes to the alerts of the topic.
     */
    fun addAlert(id: String): Flow<Unit>
}
