/*
 * Builds the state for a journey's off-boarding step cell: a localized take-off text naming the
 * stop, an arrival time and a color. The three secondary constructors turn a ChunkStop with its
 * LineJourney, a Step, or a Section into the primary constructor's values. Which repositories they
 * pass decides which flows exist. The text starts with the generic wording and can later switch to
 * train wording. Both flows are launched in viewModelScope, so they stop when the view model is
 * cleared.
 */
package fr.selberex.android.ui.stepsCell.offboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dateutils.add
import dateutils.formatToHourMinute
import fr.selberex.android.R
import fr.selberex.android.model.ChunkStop
import fr.selberex.android.model.DisplayInformations
import fr.selberex.android.model.LineJourney
import fr.selberex.android.model.Section
import fr.selberex.android.model.journey.Step
import fr.selberex.common.model.StopPointType
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import line.LineRepository
import fr.selberex.android.repository.resources.ResourcesRepository
import stepcell.StepCellViewModel
import stoppoint.StopPointRepository
import utils.normalized
import app.text.format.parse

class OffBoardingStepCellViewModel(
    val name: String,
    val color: String? = null,
    val time: String,
    private val lineName: String? = null,
    private val stopPointId: String? = null,
    resourcesRepository: ResourcesRepository,
    stopPointRepository: StopPointRepository? = null,
    private val lineRepository: LineRepository? = null,
) : ViewModel(), StepCellViewModel {

    /**
     * A null chunkStop gives an empty name and time. A time of "14:05" becomes "14h05". Passing no
     * lineRepository leaves lineNames null.
     */
    constructor(
        chunkStop: ChunkStop?,
        lineJourney: LineJourney?,
        resourcesRepository: ResourcesRepository,
        stopPointRepository: StopPointRepository,
    ) : this(
        chunkStop?.name.orEmpty(),
        chunkStop.lineJourneyColor(lineJourney),
        chunkStop?.time?.replace(":", "h").orEmpty(),
        stopPointId = chunkStop?.stopPointId,
        resourcesRepository = resourcesRepository,
        stopPointRepository = stopPointRepository,
    )

    /**
     * No stop point repository is passed, so the text never switches to train wording. lineNames
     * follows the line found by step.lineName.
     */
    constructor(
        step: Step,
        resourcesRepository: ResourcesRepository,
        lineRepository: LineRepository
    ) : this(
        step.offboardingStopName,
        null,
        step.arrivalTime.orEmpty(),
        step.lineName,
        null,
        resourcesRepository,
        null,
        lineRepository
    )

    /**
     * Only resources are passed, so the text stays generic and lineNames is null.
     */
    constructor(
        section: Section,
        resourcesRepository: ResourcesRepository
    ) : this(
        section.toName.orEmpty(),
        section.color,
        section.arrivalTime.orEmpty(),
        null,
        null,
        resourcesRepository,
    )

    private val _text =
        MutableStateFlow(resourcesRepository.getString(R.string.journey_navitia_take_off).format(name))
    val text = _text.asStateFlow()

    /**
     * This is null when no lineRepository was given. Null names emitted by the repository are
     * dropped.
     */
    val lineNames = lineRepository?.getLine(lineName)
        ?.mapNotNull { it?.name }
        ?.stateIn(viewModelScope, SharingStarted.Eagerly, color)

    /**
     * Non-train or null stop points leave the generic text in place. Without a stop point
     * repository, nothing is launched.
     */
    init {
        // A train stop point switches the text to the train take-off wording
        stopPointRepository
            ?.getStopPoint(stopPointId.orEmpty())
            ?.filterNotNull()
            ?.filter { it.type == StopPointType.train }
            ?.map { resourcesRepository.getString(R.string.journey_train_take_off).format(name) }
            ?.onEach { _text.value = it }
            ?.launchIn(viewModelScope)
    }
}

/**
 * This is a case-insensitive substring match on the operator. A null journey or operator yields
 * null, which the == true check below treats as false.
 */
private val LineJourney?.isSncf
    get() = this?.operator?.lowercase()?.contains("sncf")

private fun ChunkStop?.lineJourneyColor(
    journey: LineJourney?
): String? = if (journey.isSncf == true) {
    "#000000"
} else {
    journey?.color
}

private val Step.offboardingStopName get() = offboardingStop?.name.orEmpty()

/**
 * The arrival time is the start time plus duration seconds. For example, a start at 08:50:00 with
 * a duration of 900 gives "09h05". It is null when startTime is null.
 */
private val Step.arrivalTime: String?
    get() = startTime
        ?.parse("yyyy-MM-dd'T'HH:mm:ss")
        ?.add(Calendar.SECOND, duration.toInt())
        ?.formatToHourMinute("HH'h'mm")

private val DisplayInformations?.isTrain get() = this?.commercial_mode?.lowercase()?.contains("train")

private val Section.toName: String?
    get() = to?.name?.normalized()

/**
 * A commercial mode containing "train" in any case gets a fixed color. Otherwise the display color
 * is used, or null when display informations are missing.
 */
private val Section.color: String?
    get() = if (display_informations.isTrain == true) {
        "000000"
    } else {
        display_informations?.color
    }

/**
 * This parses the compact timestamp and keeps only the hour and minute, so "…T091500" gives
 * "09h15".
 */
private val Section.arrivalTime: String?
    get() = arrival_date_time
        ?.parse("yyyyMMdd'T'HHmmss")
        ?.formatToHourMinute("HH'h'mm")
