/*
 * Stores the waiting-time preference as a boolean in the app's default SharedPreferences, and
 * every get reads the stored value again.
 */
package fr.selberex.android.repository.settingTime

import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class TimeSettingRepository @Inject constructor(@ApplicationContext var context: Context) : TimeSettingRepositoryInterface {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Returns true when the key has never been written.
     */
    override var setToWaitingTime: Boolean
        get() = preferences.getBoolean(IS_WAITING_TIME_KEY, IS_WAITING_TIME_DEFAULT)
        set(isSetToWaitingTime) {
            // apply() updates memory at once and writes to disk asynchronously, so a following get
            // already sees the new value.
            preferences.edit().putBoolean(IS_WAITING_TIME_KEY, isSetToWaitingTime).apply()
        }

    companion object {
        private const val IS_WAITING_TIME_KEY = "parameters.nextDepartures.waitingTime"
        private const val IS_WAITING_TIME_DEFAULT = true
    }

}
