/*
 * Reads feature flags and JSON settings from Firebase Remote Config through one shared instance.
 * loadConfig() sets in-app defaults from an XML resource and a 12-hour fetch interval, then
 * fetches, activates and emits once the fetch finishes. Every Boolean flag goes through
 * isFeatureEnabled(), and each JSON setting is parsed with a fromJson call whose exceptions become
 * null. isUpdateRequired compares the installed version code with the remote minimum.
 */
package fr.selberex.android.repository.remoteConfig

import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.extension.orFalse
import fr.selberex.android.R
import fr.selberex.android.extension.safeOffer
import fr.selberex.android.model.AccountImage
import fr.selberex.android.model.OSVersion
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RemoteConfigRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) : RemoteConfigRepositoryInterface {
    /**
     * Getters read whatever was last activated, so callers that read before loadConfig() emits get
     * earlier activated values or defaults.
     */
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    // Emits once the config is fetched and activated (see loadConfig()).
    override val loadConfig: Flow<Unit>
        get() = loadConfig().map { }

    override val isAnalyticsEnabled: Boolean
        get() = isFeatureEnabled("analytics_enabled")

    override val isRealTimeLoggingEnabled: Boolean
        get() = isFeatureEnabled("real_time_logging_enabled")

    override val isNfcEnabled: Boolean
        get() = isFeatureEnabled("nfc_enabled")

    override fun isTeleoEnabled() = isFeatureEnabled("teleo_enabled")

    // True when the installed version code is below the minimum app version from remote config.
    override val isUpdateRequired: Boolean
        get() {
            // A missing or unparsable minimum config means no update is required.
            val minimum = getMinimumVersion()?.android ?: return false
            val versionCode = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
            // Example: an installed version code of 120 against an appVersion of 125 gives true,
            // while 125 against 125 gives false.
            return versionCode < minimum.appVersion
        }

    fun loadConfig(): Flow<Any> {
        return channelFlow {
            // Neither setDefaultsAsync nor setConfigSettingsAsync is awaited, so the fetch below
            // starts right after both requests are made.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            // Passing 12 hours here lets Firebase serve cached values instead of contacting the
            // server if a fetch succeeded within that window.
            val fetchTask =
                remoteConfig.fetch(TimeUnit.HOURS.toSeconds(12))
            // Activates and signals completion whether or not the fetch succeeded
            fetchTask.addOnCompleteListener {
                remoteConfig.activate()
                safeOffer(Unit)
            }
            // This keeps the channel open so the listener can emit later. The flow never completes
            // by itself, so the collector has to cancel it or take the first value.
            awaitClose {}
        }
    }

    fun getAllKeys(): List<String> {
        // The keys come from both the defaults and the activated remote values.
        return remoteConfig.all.map { it.key }
    }

    fun getAccountImage(): AccountImage? {
        return try {
            val json = remoteConfig.getString("account_image")
            // Any exception while reading or parsing, including a malformed or empty JSON string,
            // makes this return null.
            AccountImage.fromJson(json)
        } catch (_: Exception) {
            null
        }
    }

    fun getMinimumVersion(): OSVersion? {
        return try {
            val json = remoteConfig.getString("minimum_config")
            OSVersion.fromJson(json)
        } catch (_: Exception) {
            null
        }
    }

    // The remote or default boolean (no local overrides in this generation's preferences).
    fun isFeatureEnabled(feature: String): Boolean {
        // A key with no remote or default value reads as false.
        return remoteConfig.getBoolean(feature).orFalse()
    }

    fun hasNewFavorite(): Boolean = isFeatureEnabled("new_favorite")

    fun canShowNearPassageEvolution(): Boolean = isFeatureEnabled("near_passage_evolution")

    // Feature Flag
    val isMapLibre: Boolean
        get() = isFeatureEnabled("map_libre")

    val isInAppReview: Boolean
        get() = isFeatureEnabled("in_app_review")

    val isUpdateFavorite: Boolean
        get() = isFeatureEnabled("update_favorite")

    val isHideEmptyInfo: Boolean
        get() = isFeatureEnabled("hide_empty_info")

    val isCommunicationEnabled: Boolean
        get() = isFeatureEnabled("communication_enabled")

    val isLyzi: Boolean
        get() = isFeatureEnabled("lyzi")

    val isTrainEvolution: Boolean
        get() = isFeatureEnabled("train_evolution")

    val isPpInCi2: Boolean
        get() = isFeatureEnabled("pp_in_ci_2")

    val isNearPpEvolution: Boolean
        get() = isFeatureEnabled("near_pp_evolution")

    val isCarpooling: Boolean
        get() = isFeatureEnabled("carpooling")

    /**
     * This follows the same read-and-parse pattern as getMinimumVersion(), using its own key, and
     * returns null on any failure.
     */
    val rceMinimumVersion: OSVersion?
        get() = try {
            val json = remoteConfig.getString("rce_minimum_config")
            OSVersion.fromJson(json)
        } catch (_: Exception) {
            null
        }
}
