/*
 * Contract for persisted app state exposed mostly as read-write properties. It covers database and
 * widget timestamps, app versions, session tokens, user info, the last journey planner, the
 * referential, wallet state, and subscription and launch flags. A few values, such as the minimum
 * version, the unique ID and the past global subscription, are read-only. Functions cover key
 * checks, per-line subscription lookup, database state, and the set of permissions already
 * requested.
 */
package fr.selberex.android.repository.preferences

import fr.selberex.android.database.DBState
import fr.selberex.android.model.Communication
import fr.selberex.android.model.GlobalReferential
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.UserInfo
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel
import java.util.Date

interface PreferencesRepositoryInterface {
    var lastDBUpdate: Date
    var communication: Communication
    var widgetID: Int
    /**
     * Nullable, unlike the other dates here, so a widget that has never been updated can be told
     * apart.
     */
    var widgetLastUpdate: Date?
    var previousVersion: Int
    var lastVersion: String
    var userInfo: UserInfo?
    var lastCommunicationDisplay: Date
    var currentLanguage: String
    var tokenKeyCloack: String?
    var refreshTokenKeyCloack: String?
    var firstLaunch: Boolean
    var legacyInstalled: Boolean
    val minVersion: String?
    var roomUserDbVersion: Int
    var lastJourneyPlanner: JourneyPlannerModel
    fun isCommunicationEnabled(): Boolean
    fun setCommunicationEnabled(value: Boolean)
    fun isRegistered(): Boolean
    fun setRegistered(enabled: Boolean)
    var referential: GlobalReferential
    var firstLaunchCEIC: Boolean
    val wasGlobalSubscribed: Boolean
    var networkAlertSubscribed: Boolean
    var hasStartHceInstallation : Boolean
    val uniqID: String
    fun hasKey(key: String): Boolean
    var placesHistory: String?
    var walletState: ReadViewModel.CardState
    fun isLineSubscribed(lineId: String): Boolean
    fun setDatabaseState(state: DBState)
    fun getRequestedPermissions(): MutableSet<String>
    fun savePermissions(permissions: Collection<String>)
}
