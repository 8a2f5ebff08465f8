/*
 * Loads Firebase Remote Config and reads its values as typed settings and feature flags, where a
 * flag can be overridden by a map kept in local preferences. loadConfig is meant to run first: it
 * sets the bundled defaults and a 12-hour minimum fetch interval, then fetches, activates and
 * emits Unit when the fetch finishes. Every flag property goes through isFeatureEnabled, which
 * checks the local overrides before the remote boolean. Values stored as JSON are parsed into
 * AccountImage or OSVersion, and any parse failure gives null.
 */
package fr.selberex.android.repository.remoteConfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import fr.selberex.android.extension.orFalse
import fr.selberex.android.R
import fr.selberex.android.extension.safeOffer
import fr.selberex.android.model.AccountImage
import fr.selberex.android.model.OSVersion
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import preferences.PreferencesRepository
import remoteconfig.RemoteConfigRepositoryApi
import java.util.concurrent.TimeUnit

class RemoteConfigRepository(
    private val preferencesRepository: PreferencesRepository,
) : RemoteConfigRepositoryApi {
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun loadConfig(): Flow<Any> {
        return channelFlow {
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            // The argument is 12 hours, which is 43200 seconds, so cached values younger than that
            // are reused instead of being fetched again.
            val fetchTask =
                remoteConfig.fetch(TimeUnit.HOURS.toSeconds(12))
            // Activates and signals completion whether or not the fetch succeeded
            fetchTask.addOnCompleteListener {
                remoteConfig.activate()
                safeOffer(Unit)
            }
            // This keeps the channel open until the collector cancels; without it the block would
            // return and the channel close before the completion listener could emit.
            awaitClose {}
        }
    }

    override fun getAllKeys(): List<String> {
        // The key set comes from the config as the library merges it, so it can include keys that
        // exist only in the bundled defaults.
        return remoteConfig.all.map { it.key }
    }

    override fun getAccountImage(): AccountImage? {
        // Any exception, such as one from malformed JSON, is caught and turned into null rather
        // than passed to the caller.
        return try {
            val json = remoteConfig.getString("account_image")
            AccountImage.fromJson(json)
        } catch (_: Exception) {
            null
        }
    }

    override fun getMinimumVersion(): OSVersion? {
        return try {
            val json = remoteConfig.getString("minimum_config")
            OSVersion.fromJson(json)
        } catch (_: Exception) {
            null
        }
    }

    // A locally stored override takes precedence over the remote value
    override fun isFeatureEnabled(feature: String): Boolean {
        // A feature missing from the override map gives null and falls through to the remote
        // value, but an explicit false override still beats a remote true.
        val override = preferencesRepository.getFeatureOverrides()[feature]
        return override
            ?: remoteConfig.getBoolean(feature).orFalse()
    }

    override fun setFeatureEnabled(feature: String, enabled: Boolean) {
        // The whole map is read, one entry is changed and the whole map is written back, so
        // overrides for other features are kept; an override stays until it is replaced.
        val currentMap = preferencesRepository.getFeatureOverrides()
        currentMap[feature] = enabled
        preferencesRepository.setFeatureOverrides(currentMap)
    }

    // Feature Flag
    override val isMapLibre: Boolean
        get() = isFeatureEnabled("map_libre")

    override val isInAppReview: Boolean
        get() = isFeatureEnabled("in_app_review")

    override val isUpdateFavorite: Boolean
        get() = isFeatureEnabled("update_favorite")

    override val isHideEmptyInfo: Boolean
        get() = isFeatureEnabled("hide_empty_info")

    override val isCommunicationEnabled: Boolean
        get() = isFeatureEnabled("communication_enabled")

    override val isLyzi: Boolean
        get() = isFeatureEnabled("lyzi")

    override val isTrainEvolution: Boolean
        get() = isFeatureEnabled("train_evolution")

    override val isPpInCi2: Boolean
        get() = isFeatureEnabled("pp_in_ci_2")

    override val isNearPpEvolution: Boolean
        get() = isFeatureEnabled("near_pp_evolution")

    override val isCarpooling: Boolean
        get() = isFeatureEnabled("carpooling")

    /**
     * This follows the same parse-or-null rule as getMinimumVersion, applied to a different key.
     */
    override val rceMinimumVersion: OSVersion?
        get() = try {
            val json = remoteConfig.getString("rce_minimum_config")
            OSVersion.fromJson(json)
        } catch (_: Exception) {
            null
        }
}
