/*
 * Turns the selected journey into the list of step rows shown in the journey steps screen, and
 * publishes extra information about the journey plus click events for it. `bind` starts three
 * collectors: one builds the steps, one builds a `SpecialJourneyModel` from the same selection
 * flow, and one turns clicks into that latest model. The steps collector also writes `duration`,
 * which the closing step reads. Calling `bind` again cancels the collectors from the previous call
 * first.
 */
package fr.selberex.android.fragment.journeysteps

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.R
import fr.selberex.android.extension.collectIn
import fr.selberex.android.model.ChunkStreet
import fr.selberex.android.model.Journey
import fr.selberex.android.model.JourneyResult
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.journey.JourneyRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class JourneyStepsViewModel @Inject constructor(
    private val journeyRepository: JourneyRepositoryInterface,
    private val warningRepository: ElevatorWarningRepositoryInterface,
    private val messagesRepository: MessagesRepositoryInterface,
    private val preferencesRepository: PreferencesRepositoryInterface,
) : ViewModel() {

    /**
     * Holds the last built step list, starting empty until the first journey is selected.
     */
    private val stepsSource = MutableStateFlow<List<StepViewModel>>(listOf())
    /**
     * Keeps only the newest model for replay, and emitting never suspends because older values are
     * dropped instead of waiting for subscribers.
     */
    private val sharedSpecialJourneySource = MutableSharedFlow<SpecialJourneyModel>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Set from each selected journey just before its steps are built, so the closing step shows
     * the duration of that same journey.
     */
    var duration: String? = null
    /**
     * Has no replay or buffer, so a click emitted while nobody is collecting is lost.
     */
    private val onSpecialJourneyClickSource = MutableSharedFlow<SpecialJourneyModel>()

    val steps = stepsSource.asStateFlow()
    val sharedSpecialJourneyInfo = sharedSpecialJourneySource.asSharedFlow()
    val onSpecialJourneyClick = onSpecialJourneyClickSource.asSharedFlow()

    /**
     * Holds the jobs from the latest `bind` call so they can be cancelled on the next call.
     */
    private val bindJobs = mutableListOf<Job>()

    fun bind(
        onJourneySelected: Flow<Pair<Journey, JourneyResult?>>,
        onSpecialJourneyClick: Flow<Unit>
    ) {
        // Cancelling first stops the earlier flows from still writing to the same state alongside
        // the new ones.
        bindJobs.forEach { it.cancel() }
        bindJobs.clear()

        bindJobs += onJourneySelected
            .onEach { duration = it.first.journey.formattedDuration }
            .map { (selectedJourney, _) ->
                val journey = selectedJourney.journey
                // Collects consecutive chunks that have a street, so a run of them becomes one
                // street step.
                var walkInstructions = mutableListOf<ChunkStreet>()
                val steps = arrayListOf<StepViewModel>()

                // A journey that opens with a street chunk gets a departure stop labelled with the
                // last planner departure place, which makes that stop the first step.
                if (journey.chunks[0].street != null) {
                    steps.add(
                        StopStepViewModel(
                            messagesRepository = messagesRepository,
                            warningRepository = warningRepository,
                            label = preferencesRepository.lastJourneyPlanner.departurePlace?.label,
                            street = journey.chunks[0].street,
                            isFirst = true,
                        )
                    )
                }

                // For example, chunks [S1, S2, T, S3] give departure, street [S1, S2], stop T and
                // street [S3]; a chunk without a street first flushes any pending street run.
                for (chunk in journey.chunks) {
                    if (chunk.street != null) {
                        walkInstructions.add(chunk.street)
                    } else {
                        if (walkInstructions.isNotEmpty()) {
                            steps.add(
                                StreetStepViewModel(
                                    isFirst = steps.size == 0,
                                    streetIndicationList = walkInstructions
                                )
                            )
                        }
                        steps.add(
                            StopStepViewModel(
                                isFirst = steps.size == 0,
                                messagesRepository = messagesRepository,
                                warningRepository = warningRepository,
                                service = chunk.service,
                                isLast = false,
                                stop = chunk.stop
                            )
                        )
                        // A new list is made instead of clearing, so the list already handed to
                        // the street step is not changed afterwards.
                        walkInstructions = mutableListOf()
                    }
                }
                // Flushes a trailing street run that no stop chunk followed.
                if (walkInstructions.isNotEmpty()) {
                    steps.add(
                        StreetStepViewModel(
                            isFirst = steps.size == 0,
                            streetIndicationList = walkInstructions
                        )
                    )
                }
                // Returns the mutable list so the next stage can append the closing step before
                // emitting.
                steps
            }
            .onEach { steps ->
                val firstStepWithArrivalTime =
                    steps.indexOfFirst { it.firstArrivalTime.isNotEmpty() }
                // Closing step showing the journey end and its total duration
                steps.add(
                    StopStepViewModel(
                        totalDuration = duration,
                        isLast = true,
                        messagesRepository = messagesRepository,
                        warningRepository = warningRepository,
                        lastArrivalTime = if (firstStepWithArrivalTime != -1)
                            steps[firstStepWithArrivalTime].firstArrivalTime else null,
                        labelRes = R.string.chunk_journey_end
                    )
                )

                // Runs after the closing step is added, so the last real step can also see a
                // following neighbour.
                steps.forEachIndexed { index, step ->
                    if (index != 0 && steps[index - 1].lineName.isEmpty() && !steps[index - 1].isVisible() && step.lineName.isNotEmpty()) {
                        steps[index].topCircleVisibility = View.VISIBLE
                        steps[index].topLineVisibility = View.INVISIBLE
                    }
                    // Same rule toward the next step, for the bottom circle and line.
                    if (index < steps.size - 1 && steps[index + 1].lineName.isEmpty() && !steps[index + 1].isVisible() && step.lineName.isNotEmpty()) {
                        steps[index].bottomCircleVisibility = View.VISIBLE
                        steps[index].bottomLineVisibility = View.INVISIBLE
                    }
                }
                // Emits the list only once the closing step and visibility flags are in place.
                stepsSource.emit(steps)
            }
            .collectIn(viewModelScope)

        // A second collector on the same selection flow, independent of the steps built above.
        bindJobs += onJourneySelected
            .onEach { journeyData ->
                val containsLowMobilityRoute = journeyData.first.journey.chunks.any {
                    // True when any chunk's service destination line has this exact transport mode
                    // id.
                    it.service?.destinationStop?.line?.transportMode?.id == "commercial_mode:4"
                }
                val containsSpecialPricingRoute = journeyData.first.journey.chunks.any {
                    // True when any chunk's destination line has `specificPricing` equal to "1".
                    it.service?.destinationStop?.line?.specificPricing == "1"
                }
                // Comparing with true treats a null result as false.
                val isSpecialJourneyEnabled = journeyRepository.isLastSearchForPmr() == true
                val plannerLinks = journeyData.second?.planner
                // No model is emitted without planner links, so earlier replayed info stays in
                // place.
                if (plannerLinks != null) {
                    val isDepartureSpecificJourney =
                        journeyData.second?.planner?.data_freshness != null
                    sharedSpecialJourneySource.emit(
                        SpecialJourneyModel(
                            hasTad = containsLowMobilityRoute,
                            hasSpecificPrice = containsSpecialPricingRoute,
                            isPmrReady = isSpecialJourneyEnabled,
                            hasDisruption = isDepartureSpecificJourney,
                            journey = journeyData.first.journey,
                            planner = plannerLinks
                        )
                    )
                }
            }
            .collectIn(viewModelScope)

        // Each click takes the replayed latest model, and suspends until one has been emitted if
        // none exists yet.
        bindJobs += onSpecialJourneyClick
            .mapNotNull {
                sharedSpecialJourneyInfo.first()
            }
            .onEach {
                // Forwards the same model the info flow currently replays.
                onSpecialJourneyClickSource.emit(it)
            }
            .collectIn(viewModelScope)
    }
}
