/*
 * Supplies a home-screen widget with its labels, visibility flags and schedule data, keeping
 * widget state in the preferences repository. getSchedules turns the stream of favorites into
 * stop-point ids, stores the current time as the last update on each emission, and switches to the
 * matching schedule stream. getRefreshLabel later formats that stored time. distanceVisibility is
 * computed once, when the object is built, from location permission and GPS state.
 */
package fr.selberex.android.widget

import android.view.View
import fr.selberex.android.R
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface
import fr.selberex.android.repository.stop_schedule.StopScheduleResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class WidgetViewModel(
    private val preferencesRepository: PreferencesRepositoryInterface,
    private val resourcesRepository: ResourcesRepositoryInterface,
    private val favoriteRepository: FavoriteRepositoryInterface,
    private val stopScheduleRepository: StopScheduleRepositoryInterface,
    private val localisationRepository: LocalisationRepositoryInterface
) {

    /**
     * Evaluated only at construction, so later permission or GPS changes are not seen until a new
     * instance is created.
     */
    val distanceVisibility = when {
        localisationRepository.hasLocationPermission() && localisationRepository.isGpsEnabled() -> {
            View.VISIBLE
        }
        else -> {
            View.GONE
        }
    }

    fun getErrorLabel(): String {
        return resourcesRepository.getString(R.string.dbstate_error)
    }

    fun getRefreshLabelVisibility(): Int {
        return View.VISIBLE
    }

    fun getRefreshLabel(): String {
        val dateLastUpdate = preferencesRepository.widgetLastUpdate
        var refreshLabel = ""

        // With no stored update time, the label stays an empty string.
        if (dateLastUpdate != null) {
            val dayFormat =
                resourcesRepository.getString(R.string.simple_date_day_format)
            val hourFormat =
                resourcesRepository.getString(R.string.simple_date_hour_format)
            // The hour pattern comes first and the day pattern second, joined by a space and using
            // the device locale.
            val dateFormat = SimpleDateFormat(hourFormat + " " + dayFormat, Locale.getDefault())
            val calendar = GregorianCalendar()
            calendar.timeInMillis = dateLastUpdate.time

            refreshLabel = resourcesRepository.getString(R.string.widget_last_update) + " " + dateFormat.format(dateLastUpdate)
        }

        return refreshLabel
    }

    /**
     * onEach runs before flatMapLatest, so the timestamp records when favorites emitted, not when
     * schedules arrived. flatMapLatest drops the previous schedule observation whenever the
     * favorites list changes.
     */
    fun getSchedules(): Flow<StopScheduleResponse?> {
        return favoriteRepository.getSchedules()
            .map { favorite ->
                favorite.map { it.stopPointId }
            }
            .onEach { preferencesRepository.widgetLastUpdate = Date() }
            .flatMapLatest { stopPointIds ->
                stopScheduleRepository.observeStopSchedules(stopPointIds, true)
            }
    }

    /**
     * Reads and writes go straight through to preferences, with no local copy.
     */
    var widgetID: Int
        get() = preferencesRepository.widgetID
        set(id) { preferencesRepository.widgetID = id }
}
