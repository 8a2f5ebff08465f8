/*
 * Stores a favorite departure identified by line, stop point and destination ids, with a numeric
 * mid and an optional user label, and turns it into an ArrivalViewModel for display. The
 * conversion reads the stop point and line from their repositories' flows, finds the matching
 * departure in StopSchedules that were already fetched, and passes the repositories and
 * notification service on to the view model. Equality and hashing use all five properties, while
 * toString leaves out the label.
 */
package fr.selberex.android.datasource.room.entity

import accessibility.AccessibilityRepository
import favorite.FavoriteRepository2
import fr.selberex.android.fragment.garnetia.ArrivalViewModel
import fr.selberex.common.model.StopSchedules
import kotlinx.coroutines.flow.first
import line.LineRepository2
import location.LatLngSource
import notification.NotificationService
import resources.ResourcesRepository
import stoppoint.StopPointRepository2

class ScheduleFavorite(
    var mid: Int = 0,
    val lineId: String,
    val stopPointId: String,
    val destinationId: String,
    var label: String?
) {
    /**
     * Because mid and label are var, changing either one changes equality and hash, so an instance
     * must not be mutated while it is held in a hashed collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleFavorite) return false

        if (mid != other.mid) return false
        if (lineId != other.lineId) return false
        if (stopPointId != other.stopPointId) return false
        if (destinationId != other.destinationId) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mid.hashCode()
        result = 31 * result + lineId.hashCode()
        result = 31 * result + stopPointId.hashCode()
        result = 31 * result + destinationId.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScheduleFavorite(mid = $mid, lineId = $lineId, stopPointId = $stopPointId, destinationId = $destinationId)"
    }

    // Builds the arrival view model for this favorite, or null when no matching schedule or line is found.
    suspend fun toArrivalViewModel(
        accessibilityRepository: AccessibilityRepository,
        stopPointRepository: StopPointRepository2,
        favoriteRepository: FavoriteRepository2,
        lineRepository: LineRepository2,
        latLngSource: LatLngSource,
        resourcesRepository: ResourcesRepository,
        messageTraffics: List<MessageTrafficEntity>?,
        stopSchedules: StopSchedules?,
        notificationService: NotificationService
    ): ArrivalViewModel? {
        // first() takes only the first emission of the flow, and this lookup runs even when no
        // schedule matches.
        val stopPoint = stopPointRepository.getStopPoint(stopPointId).first()
        // Null stopSchedules or departures yields null; otherwise the first schedule, across all
        // stop areas, whose line, destination and stop point ids all match is used.
        val schedule = stopSchedules?.departures?.stopAreas
            ?.flatMap { it.schedules }
            ?.firstOrNull {
                it.line.id == lineId
                        && it.destination.id == destinationId
                        && it.stopPoint.id == stopPointId
            }
        val lineCode = schedule?.line?.code
        // With no matching schedule, lineCode is null but the line is still requested; the null
        // schedule then makes the result null.
        val line = lineRepository.getLine(lineCode).first()
        return if (schedule != null && line != null) {
            ArrivalViewModel(
                schedule = schedule,
                hasNotice = messageTraffics
                    ?.flatMap { it.lineTraffic.orEmpty() }
                    ?.any { it.shortName == line.shortName }
                    ?: false,
                line = line,
                stop = stopPoint,
                isAccessibilityEnabled = accessibilityRepository.isEnabled(),
                color = line.color,
                favoriteRepository = favoriteRepository,
                resourcesRepository = resourcesRepository,
                latLngSource = latLngSource,
                notificationService = notificationService,
                schedulesFavoriteId = mid
            )
        } else null
    }

    companion object
}
