/*
 * Builds the display state of a step cell for the stop where a rider boards: a stop name, a line
 * color, a formatted time, a title flow and optional line names. The primary constructor takes
 * plain values. Three secondary constructors derive those values from a ChunkStop with its
 * LineJourney, from a journey Step, or from a Section, and each passes only the repository its
 * source needs. Both flows run in viewModelScope, so they stop when the ViewModel is cleared. The
 * title starts from the generic to-stop wording and is replaced whenever the stop point lookup
 * reports a train stop.
 */
package fr.selberex.android.ui.stepsCell.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.extension.format
import extensions.normalize
import extensions.parseDate
import fr.selberex.android.R
import fr.selberex.android.model.ChunkStop
import fr.selberex.android.model.LineJourney
import fr.selberex.android.model.Section
import fr.selberex.android.model.journey.Step
import fr.selberex.common.model.StopPointType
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
import lines.LineRepository
import fr.selberex.android.repository.resources.ResourcesRepository
import stepcell.StepCellViewModel
import stoppoints.StopPointRepository
import java.util.Locale

class OnBoardingStepCellViewModel(
    val name: String,
    val lineColor: String? = null,
    val time: String,
    private val lineName: String? = null,
    private val stopId: String? = null,
    resourcesRepository: ResourcesRepository,
    stopPointRepository: StopPointRepository? = null,
    lineRepository: LineRepository? = null
) : ViewModel(), StepCellViewModel {

    private val lineRepository = lineRepository

    /**
     * This is null when no line repository is given, and only the Step constructor passes one.
     * Otherwise it follows the names of the lines looked up by lineName and skips null lines. It
     * holds lineColor until the first name arrives and is collected eagerly, so it fills in before
     * any view subscribes.
     */
    val lineNames = lineRepository
        ?.lines(lineName)
        ?.mapNotNull { it?.name }
        ?.stateIn(viewModelScope, SharingStarted.Eagerly, lineColor)

    /**
     * This is the mutable source behind title. It starts as the to-stop string with name
     * substituted, and only the init block writes to it afterwards.
     */
    private val titleState = MutableStateFlow<String>(
        String.format(resourcesRepository.getString(R.string.journey_navitia_to_stop), name)
    )

    val title = titleState.asStateFlow()

    /**
     * A null stopId is queried as an empty id. Without a stop point repository nothing is
     * launched, and the generic title stays.
     */
    init {
        // Switch the title to the train station wording when the stop point is a train stop
        stopPointRepository?.stopPointsFor(stopId ?: "")
            ?.filterNotNull()
            ?.filter { it.type == StopPointType.train }
            ?.map { String.format(resourcesRepository.getString(R.string.journey_to_train_station), this.name) }
            ?.onEach { titleState.value = it }
            ?.launchIn(viewModelScope)
    }

    /**
     * Times arrive with a colon and are rewritten, so 08:30 becomes 08h30. A missing stop gives an
     * empty name and time. The operator check ignores case by lowercasing with the ROOT locale.
     */
    constructor(
        stop: ChunkStop?,
        journey: LineJourney?,
        resourcesRepository: ResourcesRepository,
        stopPointRepository: StopPointRepository
    ) :
        this(
            stop?.name ?: "",
            // SNCF lines are shown in black
            if (journey?.operatorName?.lowercase(Locale.ROOT)?.contains("sncf") == true) {
                "#000000"
            } else {
                // Any other operator keeps the journey color, or null when there is no journey.
                journey?.color
            },
            stop?.time?.replace(":", "h") ?: "",
            stopId = stop?.id,
            resourcesRepository = resourcesRepository,
            stopPointRepository = stopPointRepository
        )

    /**
     * The start time is parsed with the dashed date pattern and reformatted as hours and minutes,
     * so a time part of 14:05:00 gives 14h05. An absent time, or one that parseDate turns into
     * null, gives an empty string, and the color stays null.
     */
    constructor(
        step: Step,
        resourcesRepository: ResourcesRepository,
        lineRepository: LineRepository
    ) :
        this(
            step.onboardingStop?.name ?: "",
            time = step.startTime?.parseDate("yyyy-MM-dd'T'HH:mm:ss")?.format("HH'h'mm") ?: "",
            lineName = step.lineName,
            resourcesRepository = resourcesRepository,
            lineRepository = lineRepository
        )

    /**
     * The cell is named after the section's normalized destination. Its color comes from
     * nextColor, the following section, not from this one. The compact pattern turns a departure
     * ending in T143000 into 14h30.
     */
    constructor(section: Section, nextColor: Section?, resourcesRepository: ResourcesRepository) :
        this(
            section.to?.name?.normalize() ?: "",
            // Train sections are shown in black
            if (nextColor?.display_informations?.commercial_mode?.lowercase(Locale.ROOT)
                    ?.contains("train") == true
            ) "000000" else nextColor?.display_informations?.color,
            section.departure_date_time?.parseDate("yyyyMMdd'T'HHmmss")?.format("HH'h'mm") ?: "",
            resourcesRepository = resourcesRepository
        )
}
