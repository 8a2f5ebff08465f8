package fr.selberex.android.datasource

import android.content.Context
import androidx.preference.PreferenceManager
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.datasource.room.SelberexUserDatabase
import fr.selberex.android.extension.toHistory
import fr.selberex.android.extension.toPlace
import fr.selberex.android.model.Place
import javax.inject.Inject

/**
 * Places of the search history in the user database; the on/off switch in the preferences
 * (on by default).
 */
class HistoryLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) : HistoryLocalDataSourceInterface {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val dao by lazy { SelberexUserDatabase.getInstance(context).historyDao() }

    override fun getHistoryActivated(): Boolean = preferences.getBoolean(HISTORY_ACTIVATED, true)

    override fun setHistoryActivated(activated: Boolean) =
        preferences.edit().putBoolean(HISTORY_ACTIVATED, activated).apply()

    override suspend fun addPlace(place: Place) = dao.insert(place.toHistory())

    override suspend fun getHistory(): List<Place> = dao.getAll().map { it.toPlace() }

    override suspend fun clearHistory() = dao.clear()

    private companion object {
        const val HISTORY_ACTIVATED = "historyActivated"
    }
}
