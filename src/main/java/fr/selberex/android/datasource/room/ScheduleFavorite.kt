/*
 * Room entity that stores one favorite as a line, stop point and destination id, and rebuilds a
 * live arrival for it on demand. toArrivalViewModel first gets the traffic state, the waiting-time
 * setting, the line list and the stop point. It then loads the schedules for that single stop and
 * turns each one whose line resolves into an ArrivalViewModel. Last, it picks the arrival that
 * matches the stored line and destination. equals and hashCode both use the four stored columns,
 * so they stay consistent with each other.
 */
package fr.selberex.android.datasource.room

import android.util.Log
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import fr.selberex.android.fragment.garnetia.ArrivalViewModel
import fr.selberex.android.model.Traffic
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface
import fr.selberex.android.repository.infoTraffic.InfoTrafficResponse
import fr.selberex.android.repository.line.LineRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.repository.settingTime.TimeSettingRepositoryInterface
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first

/**
 * mid defaults to 0 so that Room assigns the key on insert because autoGenerate is set.
 */
@Entity(tableName = "ScheduleFavorite")
class ScheduleFavorite(
    @PrimaryKey(autoGenerate = true) var mid: Int = 0,
    val lineId: String,
    val stopPointId: String,
    val destinationId: String,
) {
    /**
     * The distance field is not persisted by Room and is left out of equals, hashCode and
     * toString, so setting it never changes identity.
     */
    @Ignore
    var distance: Double = 0.0

    /**
     * Each repository flow is read with first(), so the call suspends until every flow has emitted
     * once. The result is null when the stop point is missing, when the schedules are null or when
     * no arrival matches.
     */
    suspend fun toArrivalViewModel(
        infoTrafficRepository: InfoTrafficRepositoryInterface,
        timeSettingRepository: TimeSettingRepositoryInterface,
        stopPointRepository: StopPointRepositoryInterface,
        stopScheduleRepository: StopScheduleRepositoryInterface,
        alertRepository: AlertRepositoryInterface,
        favoriteRepository: FavoriteRepositoryInterface,
        elevatorWarningRepository: ElevatorWarningRepositoryInterface,
        messagesRepository: MessagesRepositoryInterface,
        lineRepository: LineRepositoryInterface,
        localisationRepository: LocalisationRepositoryInterface,
        traffic: Traffic?
    ): ArrivalViewModel? {
        Log.d("WidgetDebug", "|-> ScheduleFavorite -> toArrivalViewModel")
        val arrivals = mutableListOf<ArrivalViewModel>()
        var currentTraffic = traffic

        // The traffic fetch runs only when the caller passed none. Loading emissions are skipped,
        // and any non-Success response leaves currentTraffic null, so every arrival then gets
        // isDelayed = false.
        if (traffic == null) {
            currentTraffic = (infoTrafficRepository.infoTraffic.filterNot { it is InfoTrafficResponse.Loading }
                .first() as? InfoTrafficResponse.Success)?.traffic
        }

        Log.d("WidgetDebug", "|-> ScheduleFavorite -> infoTraffic success")

        val setToWaitingTime = timeSettingRepository.setToWaitingTime
        // A null line list becomes empty, so each arrival's priority is then null.
        val lines = lineRepository.lines.first() ?: emptyList()
        // An unknown stop point ends the method early with null.
        val stopPoint = stopPointRepository.stopPointById(stopPointId).first() ?: return null
        // With propagateErrors false, a null schedule result or null departures skip the let
        // block. arrivals then stays empty and the method returns null.
        stopScheduleRepository.stopSchedules(
            stopPoints = listOf(stopPoint),
            propagateErrors = false,
        ).first()?.departures?.stopAreas?.flatMap { stopArea ->
            mutableListOf<ArrivalViewModel>().apply {
                // A schedule is dropped silently when getLine emits null for its line shortName.
                stopArea.schedules?.forEach { schedule ->
                    lineRepository.getLine(schedule.line.shortName).first()?.let { line ->
                        add(
                            ArrivalViewModel(
                                schedule = schedule,
                                line = line,
                                stopPoint = stopPoint,
                                isDelayed = currentTraffic?.concernsLine(
                                    line = schedule.line,
                                ) == true,
                                alertRepository = alertRepository,
                                favoriteRepository = favoriteRepository,
                                elevatorWarningRepository = elevatorWarningRepository,
                                messagesRepository = messagesRepository,
                                waitingTimeIntervalBeforePopup = setToWaitingTime,
                                priority = lines.find { it?.id == line.id }?.rank,
                                localisationRepository = localisationRepository,
                            ),
                        )
                    }
                }
            }
        }?.let {
            arrivals.addAll(it)
        }

        // The match uses line id and destination id only, because the stop is already fixed. If
        // two stop areas both hold schedules for that line and destination, the first area's
        // arrival wins.
        return arrivals.find {
            it.schedule.line.id == this.lineId && it.schedule.destination.id == this.destinationId
        }
    }

    /**
     * mid is compared too, so an unsaved favorite with mid 0 never equals a stored copy that has
     * the same ids.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleFavorite) return false
        if (this.mid != other.mid) return false
        if (this.lineId != other.lineId) return false
        if (this.stopPointId != other.stopPointId) return false
        if (this.destinationId != other.destinationId) return false
        return true
    }

    /**
     * The hash combines the same four fields as equals with the factor 31, so equal objects always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = mid
        result = 31 * result + lineId.hashCode()
        result = 31 * result + stopPointId.hashCode()
        result = 31 * result + destinationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScheduleFavorite(mid = $mid, lineId = $lineId, stopPointId = $stopPointId, destinationId = $destinationId)"
    }

    companion object

}
