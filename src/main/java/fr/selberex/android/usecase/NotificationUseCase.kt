/*
 * Keeps push-notification topic subscriptions in step between a locally stored topic list and the
 * remote notification repository. updateFcmToken and toggleSubscription both wait for a non-null
 * value from firebaseRepository.state, take the text before its first colon as the device id, and
 * then call notificationRepository. The subscribedTopics list in preferencesRepository is the
 * shared state that the isSubscribed checks read and the two flows rewrite. toggleSubscription
 * launches its work in this class's own scope and returns at once.
 */
package fr.selberex.android.usecase

import cl.NotificationService
import kotlinx.coroutines.flow.Flow
import fr.selberex.android.repository.system.SystemRepositoryApi
import hl.atHourMinute
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.*
import mf.NotificationRepository
import app.prefs.SessionSettings
import tf.PreferencesRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class NotificationUseCase(
    private val firebaseRepository: SessionSettings,
    private val notificationRepository: NotificationRepository,
    private val preferencesRepository: PreferencesRepository2,
    private val systemRepository: SystemRepositoryApi
) : NotificationService, CoroutineScope {

    /**
     * True while the current time is earlier than what atHourMinute(5, 30) gives for lastSyncDate;
     * updateFcmToken skips all its work in that case.
     */
    private fun isBeforeCutoff(): Boolean =
        (Date().compareTo(preferencesRepository.lastSyncDate.atHourMinute(5, 30)) < 0)

    override fun updateFcmToken(): Flow<Unit> {
        // Before the cutoff, a single Unit is emitted without reading the token or calling any
        // repository.
        if (isBeforeCutoff()) {
            return flowOf(Unit)
        }

        return firebaseRepository.state
            .mapNotNull { it.getOrNull() }
            .onEach { token ->
                val deviceId = token.split(":").firstOrNull().orEmpty()
                // lastSyncDate is written before registering, so the next call's cutoff check uses
                // this time.
                preferencesRepository.lastSyncDate = Date()
                // On first sync, each default topic is passed to saveName and the stored list is
                // replaced with those defaults.
                if (preferencesRepository.isFirstSync) {
                    topics.forEach { firebaseRepository.saveName(it) }
                    preferencesRepository.subscribedTopics = topics.toMutableList()
                }

                // first() suspends until registration emits once, and the map below turns each
                // handled token into Unit.
                notificationRepository.registerToken(
                    deviceToken = deviceId,
                    lineId = token,
                    topics = preferencesRepository.subscribedTopics
                ).first()
            }.map { }
    }

    /**
     * Ids starting with "line_" or "network" are looked up as given; any other id gets "line_" in
     * front, so "A" checks "line_A".
     */
    override fun isSubscribed(lineID: String): Boolean {
        // Local storage to check
        val tag = if (lineID.startsWith("line_") || lineID.startsWith("network")) {
            lineID
        } else {
            "line_$lineID"
        }
        return preferencesRepository.subscribedTopics.contains(tag)
    }

    override fun isNetworkInfoSubscribed(): Boolean {
        // Local storage to check
        val tag = "network_info"
        return preferencesRepository.subscribedTopics.contains(tag)
    }

    override fun toggleSubscription(topic: String): Flow<ToggleSubscriptionResult> {
        val subscribeTo = getSubscriptionTopic(topic)
        // Read before the launched work runs, so the returned result reflects the state at call
        // time.
        val subscribed = isSubscribed(subscribeTo)
        // The analytics flag only decides whether isOnline is called; the chain then continues
        // with the token either way.
        flowOf(systemRepository.isAnalyticsEnabled())
            .onEach {
                if (!it) {
                    systemRepository.isOnline()
                }
            }
            .flatMapLatest {
                firebaseRepository.state
                    .mapNotNull { it.getOrNull() }
                    .take(1)
                    .onEach { token ->
                        val deviceId = token.split(":").firstOrNull().orEmpty()
                        // The check is repeated inside the launched work, so the branch follows
                        // the stored list at that moment.
                        when (isSubscribed(subscribeTo)) {
                            true -> {
                                firebaseRepository.saveToken(subscribeTo)
                                notificationRepository.unsubscribe(deviceId, subscribeTo).first()
                                preferencesRepository.subscribedTopics =
                                    (preferencesRepository.subscribedTopics - subscribeTo).toMutableList()
                            }

                            false -> {
                                firebaseRepository.saveName(subscribeTo)
                                notificationRepository.subscribe(deviceId, subscribeTo).first()
                                preferencesRepository.subscribedTopics =
                                    (preferencesRepository.subscribedTopics + subscribeTo).toMutableList()
                            }
                        }
                    }
            }
            .launchIn(this)

        // The result is computed from local state read before the launched work above flips
        // the topic, so it names the action that work will perform.
        return flowOf(
            when (subscribed) {
                true -> ToggleSubscriptionResult.Unsubscribe
                false -> ToggleSubscriptionResult.Subscribe
            }
        )
    }

    /**
     * "B" becomes "line_B"; any result containing "info_" is then mapped to "network_info".
     */
    private fun getSubscriptionTopic(path: String): String = when {
        path == "network_info" -> "network_info"
        path.startsWith("line_") -> path
        else -> "line_$path"
    }.let {
        if (it.contains("info_")) "network_info" else it
    }

    override fun isSystemNotificationEnabled(): Boolean = systemRepository.isOnline()

    /**
     * The scope holds only a dispatcher and no Job, so nothing in this class cancels work launched
     * into it.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    companion object {
        /**
         * Default topics saved and stored on first sync.
         */
        val topics = listOf("network_info", "line_A", "line_B", "line_T1")
    }
}
