/*
 * Builds the display data for one line step of a journey from three different source models: a
 * Chunk with its service, a Section with display informations, or a Step. Each source is turned
 * into the same set of strings: line name, color, label, departure time and duration. Each
 * secondary constructor works out these strings and passes them to the primary one, which only
 * stores them. When a line repository is given, the view model also watches that line and exposes
 * its current name as a state flow collected in the view model scope.
 */
package fr.selberex.android.ui.stepsCell.line

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import fr.selberex.android.R
import fr.selberex.android.model.Chunk
import fr.selberex.android.model.Section
import fr.selberex.android.model.journey.RollingStockMode
import fr.selberex.android.model.journey.Step

import fr.selberex.android.extension.formatDate

import cells.StepCellViewModel

import stops.LineStepInfo

import lines.LineRepository2

import formatters.directionLabel
import formatters.normalizeDuration
import formatters.parseDate

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

import fr.selberex.android.repository.resources.ResourcesRepository

/**
 * The primary constructor holds values that are already formatted. Both repositories are optional,
 * and an instance built without a line repository has no name flow.
 */
class CalveLiaViewModel(
    val lineName: String,
    val color: String? = null,
    val label: String,
    val time: String,
    val stepDuration: String,
    val stopLineDest: LineStepInfo? = null,
    val isHighlighted: Boolean = false,
    private val resourcesRepository: ResourcesRepository? = null,
    private val lineRepository: LineRepository2? = null
) : ViewModel(), StepCellViewModel {
    // Only available when a line repository is given; starts from the given color
    val lineNameFlow: StateFlow<String?>? = lineRepository?.observeLine(lineName)?.mapNotNull {
        // mapNotNull drops any emission where the line or its name is null, so the state keeps its
        // last value instead of becoming null.
        it?.name
    }?.stateIn(viewModelScope, SharingStarted.Eagerly, color)

    /**
     * For a Chunk, a missing line name or departure time becomes an empty string. The departure
     * time has its colon replaced by "h", so "08:30" becomes "08h30".
     */
    constructor(
        currentChunk: Chunk, stopLineDest: LineStepInfo, highlighted: Boolean, resourcesRepository: ResourcesRepository
    ) : this(
        lineName = currentChunk.service?.lineName ?: "",
        color = if (currentChunk.service?.stop?.journey?.operatorName?.lowercase()?.contains("sncf") == true) {
            "#000000"
        } else {
            // An operator name containing the matched text gets a fixed color. Any other operator
            // uses the journey color, or an empty string when there is none.
            currentChunk.service?.stop?.journey?.color ?: ""
        },
        label = currentChunk.service?.stop?.journey?.takeIf {
            // The train number is kept only for train rolling stock. For any other mode
            // trainNumber is null, and the label uses the generic transport template.
            it.transportMode.rollingStockMode === RollingStockMode.Train
        }?.trainNumber.let { trainNumber ->
            if (trainNumber == null) {
                String.format(
                    resourcesRepository.getString(R.string.journey_navitia_transport),
                    currentChunk.service?.stop?.journey?.transportMode?.modeName, currentChunk.service?.lineName,
                    currentChunk.service?.stop?.destination
                )
            } else {
                // The train label includes the destination only when it is non-empty. In that case
                // a second template is appended after a space.
                if (currentChunk.service?.stop!!.destination.isEmpty()) {
                    String.format(
                        resourcesRepository.getString(R.string.journey_train_transport),
                        trainNumber
                    )
                } else {
                    String.format(
                        "%s %s",
                        String.format(
                            resourcesRepository.getString(R.string.journey_train_transport),
                            trainNumber
                        ),
                        String.format(
                            resourcesRepository.getString(R.string.journey_train_transport2),
                            currentChunk.service?.stop?.destination
                        )
                    )
                }
            }
        },
        time = currentChunk.service?.departureTime?.replace(":", "h") ?: "",
        stepDuration = currentChunk.service?.duration?.let { normalizeDuration(it) } ?: "",
        stopLineDest = stopLineDest,
        isHighlighted = highlighted
    )

    /**
     * For a Section, the arguments are passed by position: line id, color, label, time, duration.
     * A commercial mode containing "train" picks the train color and template. The duration is in
     * seconds and divided by 60 with integer division, so 150 gives "2 min".
     */
    constructor(currentSection: Section, resourcesRepository: ResourcesRepository) : this(
        currentSection.lineId ?: "",
        if (currentSection.display_informations?.commercial_mode?.lowercase()?.contains("train") == true) "000000"
        else currentSection.display_informations?.color ?: "",
        if (currentSection.display_informations?.commercial_mode?.lowercase()?.contains("train") == true) {
            String.format(
                resourcesRepository.getString(R.string.journey_train_transport),
                currentSection.display_informations?.trip_short_name,
                currentSection.display_informations?.direction
            )
        } else {
            String.format(
                resourcesRepository.getString(R.string.journey_navitia_transport),
                currentSection.display_informations?.physical_mode?.lowercase(), currentSection.display_informations?.code,
                directionLabel(currentSection.display_informations?.direction)
            )
        },
        currentSection.departure_date_time?.let {
            // The compact timestamp pattern is parsed and shown again as hours and minutes, so a
            // time of 08:30:00 gives "08h30". A missing date, or a null parse result, gives an
            // empty string.
            parseDate(it, "yyyyMMdd'T'HHmmss")
        }?.let {
            it.formatDate("HH'h'mm")
        } ?: "",
        "${currentSection.duration?.div(60)} min"
    )

    /**
     * For a Step, no color is passed, so lineNameFlow starts at null. The placeholder string
     * receives the line name and the direction.
     */
    constructor(step: Step, placeholderRes: String, lineRepository: LineRepository2) : this(
        step.lineName ?: "",
        label = String.format(placeholderRes, step.lineName, step.direction),
        time = (if (step.startTime != null) {
            // The first non-null value of start time, onboarding time and pickup time is used. If
            // all three are null, the time is an empty string.
            parseDate(step.startTime, "yyyy-MM-dd'T'HH:mm:ss")
        } else if (step.onboardingTime != null) {
            parseDate(step.onboardingTime, "yyyy-MM-dd'T'HH:mm:ss")
        } else if (step.pickupTime != null) {
            parseDate(step.pickupTime, "yyyy-MM-dd'T'HH:mm:ss")
        } else {
            null
        })?.let { it.formatDate("HH'h'mm") } ?: "",
        stepDuration = "${step.duration / 60} min",
        lineRepository = lineRepository
    )
}
