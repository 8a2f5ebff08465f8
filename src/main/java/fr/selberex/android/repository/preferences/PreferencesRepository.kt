package fr.selberex.android.repository.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.database.DBState
import fr.selberex.android.model.Communication
import fr.selberex.android.model.GlobalReferential
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.UserInfo
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * App settings kept in the default shared preferences; objects are stored as JSON.
 */
@Singleton
class PreferencesRepository @Inject constructor(
    @ApplicationContext context: Context
) : PreferencesRepositoryInterface {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    private val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    private inline fun <reified T> readJson(key: String): T? =
        preferences.getString(key, null)?.let { json -> runCatching { moshi.adapter(T::class.java).fromJson(json) }.getOrNull() }

    private inline fun <reified T> writeJson(key: String, value: T?) =
        preferences.edit().putString(key, value?.let { moshi.adapter(T::class.java).toJson(it) }).apply()

    private fun readDate(key: String) = Date(preferences.getLong(key, 0))

    private fun writeDate(key: String, value: Date) = preferences.edit().putLong(key, value.time).apply()

    override var lastDBUpdate: Date
        get() = readDate("lastDBUpdate")
        set(value) = writeDate("lastDBUpdate", value)

    override var communication: Communication
        get() = readJson<Communication>("communication") ?: Communication("")
        set(value) = writeJson("communication", value)

    override var widgetID: Int
        get() = preferences.getInt("widgetID", -1)
        set(value) = preferences.edit().putInt("widgetID", value).apply()

    // None until the widget's first refresh
    override var widgetLastUpdate: Date?
        get() = if (preferences.contains("widgetLastUpdate")) readDate("widgetLastUpdate") else null
        set(value) = writeDate("widgetLastUpdate", value!!)

    override var previousVersion: Int
        get() = preferences.getInt("previousVersion", 0)
        set(value) = preferences.edit().putInt("previousVersion", value).apply()

    override var lastVersion: String
        get() = preferences.getString("lastVersion", "") ?: ""
        set(value) = preferences.edit().putString("lastVersion", value).apply()

    override var userInfo: UserInfo?
        get() = readJson<UserInfo>("userInfo")
        set(value) = writeJson("userInfo", value)

    override var lastCommunicationDisplay: Date
        get() = readDate("lastCommunicationDisplay")
        set(value) = writeDate("lastCommunicationDisplay", value)

    override var currentLanguage: String
        get() = preferences.getString("currentLanguage", "fr") ?: "fr"
        set(value) = preferences.edit().putString("currentLanguage", value).apply()

    override var tokenKeyCloack: String?
        get() = preferences.getString("tokenKeyCloack", null)
        set(value) = preferences.edit().putString("tokenKeyCloack", value).apply()

    override var refreshTokenKeyCloack: String?
        get() = preferences.getString("refreshTokenKeyCloack", null)
        set(value) = preferences.edit().putString("refreshTokenKeyCloack", value).apply()

    override var firstLaunch: Boolean
        get() = preferences.getBoolean("firstLaunch", true)
        set(value) = preferences.edit().putBoolean("firstLaunch", value).apply()

    fun shouldShowTutorial(): Boolean = firstLaunch

    override var legacyInstalled: Boolean
        get() = preferences.getBoolean("legacyInstalled", false)
        set(value) = preferences.edit().putBoolean("legacyInstalled", value).apply()

    override val minVersion: String?
        get() = preferences.getString("minVersion", null)

    override var roomUserDbVersion: Int
        get() = preferences.getInt("roomUserDbVersion", 1)
        set(value) = preferences.edit().putInt("roomUserDbVersion", value).apply()

    override var lastJourneyPlanner: JourneyPlannerModel
        get() = readJson<JourneyPlannerModel>("lastJourneyPlanner") ?: JourneyPlannerModel()
        set(value) = writeJson("lastJourneyPlanner", value)

    override fun isCommunicationEnabled(): Boolean = preferences.getBoolean("parameters.notifications.enabled", true)

    override fun setCommunicationEnabled(value: Boolean) =
        preferences.edit().putBoolean("parameters.notifications.enabled", value).apply()

    override fun isRegistered(): Boolean = preferences.getBoolean("registered", false)

    override fun setRegistered(enabled: Boolean) = preferences.edit().putBoolean("registered", enabled).apply()

    override var referential: GlobalReferential
        get() = readJson<GlobalReferential>("referential") ?: GlobalReferential(emptyList(), emptyList(), emptyList())
        set(value) = writeJson("referential", value)

    override var firstLaunchCEIC: Boolean
        get() = preferences.getBoolean("firstLaunchCEIC", true)
        set(value) = preferences.edit().putBoolean("firstLaunchCEIC", value).apply()

    override val wasGlobalSubscribed: Boolean
        get() = preferences.getBoolean("globalSubscribed", false)

    override var networkAlertSubscribed: Boolean
        get() = preferences.getBoolean("networkAlertSubscribed", false)
        set(value) = preferences.edit().putBoolean("networkAlertSubscribed", value).apply()

    override var hasStartHceInstallation: Boolean
        get() = preferences.getBoolean("hasStartHceInstallation", false)
        set(value) = preferences.edit().putBoolean("hasStartHceInstallation", value).apply()

    override val uniqID: String
        get() = preferences.getString("uniqID", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("uniqID", it).apply() }

    override fun hasKey(key: String): Boolean = preferences.contains(key)

    override var placesHistory: String?
        get() = preferences.getString("placesHistory", null)
        set(value) = preferences.edit().putString("placesHistory", value).apply()

    override var walletState: ReadViewModel.CardState
        get() = ReadViewModel.CardState.values().find { it.name == preferences.getString("walletState", null) }
            ?: ReadViewModel.CardState.Rce
        set(value) = preferences.edit().putString("walletState", value.name).apply()

    override fun isLineSubscribed(lineId: String): Boolean = preferences.getBoolean("line_$lineId", false)

    override fun setDatabaseState(state: DBState) = preferences.edit().putString("databaseState", state.name).apply()

    override fun getRequestedPermissions(): MutableSet<String> =
        preferences.getStringSet("requestedPermissions", null)?.toMutableSet() ?: mutableSetOf()

    override fun savePermissions(permissions: Collection<String>) =
        preferences.edit().putStringSet("requestedPermissions", permissions.toSet()).apply()
}
