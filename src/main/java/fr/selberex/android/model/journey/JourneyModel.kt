/*
 * JourneyModel holds one journey ready for display: its end places, departure date, map bounds and
 * polylines, duration, CO2 figure, distance, a step-by-step cell list, summary items and map
 * markers. It is filled by one of three secondary constructors, one for each source shape:
 * JourneyNavitia sections, KarosJourneyElement steps, or the chunks of a Journey. Each constructor
 * builds its step list the same way. An optional start cell and a departure cell come first. Then
 * it walks the source elements in order and appends cells chosen from each element and its
 * neighbours. An arrival cell follows the last element's cells.
 */
package fr.selberex.android.model.journey

import fr.selberex.android.model.RollingStockMode
import arrival.ArrivalStepCellViewModel
import bike.BikeInstruction
import car.CarStepCellViewModel
import carpool.CarpoolDriver
import carpooloffboarding.CarpoolOffBoardingStepCellViewModel
import carpoolstep.CarpoolStepCellViewModel
import dates.add
import dates.isBefore
import departure.DepartureStepCellViewModel
import fr.selberex.android.R
import fr.selberex.android.model.Chunk
import fr.selberex.android.model.ChunkStreet
import fr.selberex.android.model.Journey
import fr.selberex.android.model.JourneyNavitia
import fr.selberex.android.model.JourneyTransportMode
import fr.selberex.android.model.map.SelberexMarkerIcon
import fr.selberex.android.ui.stepsCell.correspondance.CorrespondanceStepCellViewModel
import fr.selberex.android.ui.stepsCell.line.CalveLiaViewModel
import fr.selberex.android.ui.stepsCell.offboarding.OffBoardingStepCellViewModel
import fr.selberex.android.ui.stepsCell.onboarding.OnBoardingStepCellViewModel
import fr.selberex.common.model.SelberexLatLng
import fr.selberex.common.model.SelberexLatLngBounds
import fr.selberex.common.model.journey.OriginDestination
import linestep.LineStepInfo
import lines.LineRepository
import mapdata.JourneyMarker
import mapdata.Polyline
import park.ParkStepCellViewModel
import remoteconfig.RemoteConfigRepository
import resources.ResourcesRepository
import start.NavitiaStartStepCellViewModel
import stepcell.StepCellViewModel
import stoppoints.StopPointRepository
import summary.JourneyStepItem
import fr.selberex.android.extension.orFalse
import utils.toDate
import utils.toDisplayName
import walk.WalkStepCellViewModel
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * Serializable, so every field type must also be serializable when an instance is serialized.
 * Duration is whatever each constructor computes: the first two use integer division by 60, and
 * the third passes the Journey value through unchanged.
 */
data class JourneyModel(
    val departurePlace: OriginDestination,
    val arrivalPlace: OriginDestination,
    val departureDate: Date,
    val boundingBox: SelberexLatLngBounds,
    val polylines: List<Polyline>,
    val duration: Int,
    val co2Emission: Float,
    val distance: Long,
    val steps: List<StepCellViewModel>,
    val summaryCell: List<JourneyStepItem>,
    val markers: List<JourneyMarker>
) : Serializable {

    /**
     * Builds from Navitia sections. If the departure timestamp is missing or does not parse, the
     * current time is used. The duration is truncated, so 3599 becomes 59. For FULLCAR, CO2 is 250
     * per unit of car distance divided by 1000, so a car distance of 12000 gives 3000.0. Distance
     * is the bike distance if it is positive, else the car distance if positive, else 0.
     */
    constructor(
        navitia: JourneyNavitia,
        journeyPlanner: JourneyPlannerModel,
        resourcesRepository: ResourcesRepository
    ) : this(
        departurePlace = journeyPlanner.departure,
        arrivalPlace = journeyPlanner.arrival,
        departureDate = navitia.departure_date_time?.toDate("yyyyMMdd'T'HHmmss") ?: Date(),
        boundingBox = navitia.boundingBox,
        polylines = navitia.polylines,
        duration = (navitia.duration?.toInt() ?: 0) / 60,
        co2Emission = when (journeyPlanner.mode) {
            // Estimated from the car distance
            JourneyTransportMode.FULLCAR -> (navitia.distances?.car ?: 0L) * 250.0f / 1000
            else -> navitia.co2_emission?.value?.toFloat() ?: 0.0f
        },
        distance = navitia.distances?.bike?.takeIf { it > 0L }
            ?: navitia.distances?.car?.takeIf { it > 0L }
            ?: 0L,
        steps = navitia.sections?.let { sections ->
            val startCell = NavitiaStartStepCellViewModel(navitia, journeyPlanner, resourcesRepository).takeIf { it.isVisible }
            // With an empty section list, firstOrNull passes null to the departure cell.
            val departureCell = DepartureStepCellViewModel(sections.firstOrNull(), journeyPlanner.departure, resourcesRepository)
            // A hidden start cell was mapped to null and is dropped here. The list is replaced by
            // a new copy on each iteration instead of being mutated in place.
            var stepCells: List<StepCellViewModel> =
                mutableListOf<StepCellViewModel?>(startCell, departureCell).filterNotNull()
            sections.forEachIndexed { index, section ->
                val previous = sections.getOrNull(index - 1)
                val next = sections.getOrNull(index + 1)
                val afterNext = sections.getOrNull(index + 2)
                // A section counts as a transfer either when it is typed transfer or when it is a
                // waiting section that directly follows a public_transport section.
                val isTransfer = section.type == "transfer" ||
                    (previous?.type == "public_transport" && section.type == "waiting")
                val isWalking = section.type == "street_network" && section.mode == "walking"
                // Instructions of a bike section, the first one placed at the section's end point
                val bikeInstructions = mutableListOf<BikeInstruction>()
                // Only bike sections produce instructions, one per path entry, with an empty text
                // when the instruction is null. They are appended after this section's own cells,
                // whichever branch below matched.
                section.takeIf { it.mode == "bike" }?.path?.forEachIndexed { pathIndex, path ->
                    bikeInstructions.add(
                        BikeInstruction(path.instruction ?: "", section.to?.latLng?.takeIf { pathIndex == 0 })
                    )
                }
                val updated = stepCells.toMutableList()
                // Branches are tested in order and the first match wins. A walking crow_fly
                // section produces an on-boarding cell, except when it is the last section. The
                // off-boarding cell of a public_transport section is dropped when the next section
                // is a transfer or waiting, because the correspondence cell produced for that next
                // section stands in for it.
                val cells: List<StepCellViewModel?> = when {
                    index < sections.size - 1 && section.mode == "walking" && section.type == "crow_fly" ->
                        listOf(OnBoardingStepCellViewModel(section, next, resourcesRepository))
                    section.type == "public_transport" -> listOf(
                        CalveLiaViewModel(section, resourcesRepository),
                        OffBoardingStepCellViewModel(section, resourcesRepository)
                            .takeIf { next?.type != "transfer" && next?.type != "waiting" }
                    )
                    // The line info for the correspondence comes from the next section, or from
                    // the one after it when the next has none. An example is transfer, then
                    // waiting, then public_transport.
                    isTransfer -> listOf(
                        CorrespondanceStepCellViewModel(
                            section,
                            previous,
                            next?.display_informations ?: afterNext?.display_informations,
                            resourcesRepository
                        )
                    )
                    // The description is formatted with the sum of the path lengths, counting a
                    // null length as 0. If the path itself is null, the format argument is null.
                    isWalking -> {
                        val description = String.format(
                            resourcesRepository.getString(R.string.journey_grouped_chunk_description),
                            section.path?.sumOf { it.length ?: 0L }
                        )
                        listOf(WalkStepCellViewModel(description, section.to?.latLng))
                    }
                    // Matches on mode alone, so any car section that was not caught by an earlier
                    // branch lands here.
                    section.mode == "car" -> {
                        val description = String.format(
                            resourcesRepository.getString(R.string.journey_navitia_destination),
                            section.to?.name.toDisplayName()
                        )
                        listOf(CarStepCellViewModel(description, section.to?.latLng))
                    }
                    section.type == "park" -> {
                        val description = String.format(
                            resourcesRepository.getString(R.string.journey_navitia_pr),
                            section.to?.name?.toDisplayName()
                        )
                        listOf(ParkStepCellViewModel(description, section))
                    }
                    else -> emptyList()
                }
                // Order within one section: its step cells, then its bike instructions, then the
                // arrival cell if this is the last section.
                updated.addAll(cells.filterNotNull())
                updated.addAll(bikeInstructions)
                if (index == sections.size - 1) {
                    // Built from the last section, which is the current section on this final
                    // iteration.
                    updated.add(ArrivalStepCellViewModel(sections.last(), navitia, resourcesRepository))
                }
                stepCells = updated
            }
            // If sections is null, the steps list is empty, with not even start or departure
            // cells. A non-null empty list still yields the start and departure cells.
            stepCells
        } ?: emptyList(),
        summaryCell = (navitia.sections ?: emptyList())
            .filter { it.type != "transfer" && it.type != "crow_fly" && it.type != "park" }
            .filter { it.type != "waiting" }
            .let { sections ->
                sections.mapIndexed { index, section ->
                    JourneyStepItem(
                        index == sections.size - 1,
                        section.type == "street_network",
                        section = section,
                        resourcesRepository = resourcesRepository
                    )
                }
            },
        markers = navitia.markers
    )

    /**
     * Builds from a carpool-style element. Its departure time uses a dashed date format and falls
     * back to now if it cannot be parsed. Duration is divided by 60, while CO2 and distance are
     * copied as they are. The summary has one item per step, flagged as walking for WALK steps and
     * as last for the final step.
     */
    constructor(
        karosElement: KarosJourneyElement,
        journeyPlanner: JourneyPlannerModel,
        resourcesRepository: ResourcesRepository,
        lineRepository: LineRepository
    ) : this(
        departurePlace = journeyPlanner.departure,
        arrivalPlace = journeyPlanner.arrival,
        departureDate = karosElement.departureTime.toDate("yyyy-MM-dd'T'HH:mm:ss") ?: Date(),
        boundingBox = karosElement.boundingBox,
        polylines = karosElement.polylines,
        duration = karosElement.duration / 60,
        co2Emission = karosElement.co2Emission,
        distance = karosElement.distance,
        steps = run {
            // A driver cell is made only when exactly one step has a driver. With none, or with
            // several, singleOrNull yields null and no driver cell is added.
            val carpoolDriver = karosElement.steps.singleOrNull { it.driver != null }
                ?.let { CarpoolDriver(it, karosElement.deepLink) }
            val startCell = NavitiaStartStepCellViewModel(karosElement, journeyPlanner, resourcesRepository).takeIf { it.isVisible }
            // The driver cell, if present, comes before the start and departure cells, and null
            // entries are dropped.
            var stepCells: List<StepCellViewModel> = listOfNotNull<StepCellViewModel>(
                carpoolDriver,
                startCell,
                DepartureStepCellViewModel(karosElement.steps.firstOrNull(), resourcesRepository)
            )
            // Step types other than TRANSIT, WALK and CARPOOL add no cells. They still trigger the
            // arrival cell when they are the last step.
            karosElement.steps.forEachIndexed { index, step ->
                val cells: List<StepCellViewModel> = when (step.type) {
                    "TRANSIT" -> listOf(
                        OnBoardingStepCellViewModel(step, resourcesRepository, lineRepository),
                        CalveLiaViewModel(
                            step,
                            resourcesRepository.getString(R.string.journey_karos_transport_generic),
                            lineRepository
                        ),
                        OffBoardingStepCellViewModel(step, resourcesRepository, lineRepository)
                    )
                    "WALK" -> {
                        // The walk description uses the step's own distance rather than a sum of
                        // path lengths.
                        val description = String.format(
                            resourcesRepository.getString(R.string.journey_grouped_chunk_description),
                            step.distance
                        )
                        listOf(WalkStepCellViewModel(description, step.endCoordinates.latLng))
                    }
                    "CARPOOL" -> listOf(
                        CarpoolStepCellViewModel(step, resourcesRepository),
                        CarpoolOffBoardingStepCellViewModel(step, resourcesRepository)
                    )
                    else -> emptyList()
                }
                // When there are no steps, this loop never runs, so the list ends with the
                // departure cell and has no arrival cell.
                stepCells = (stepCells + cells).toMutableList().also { updated ->
                    if (index == karosElement.steps.size - 1) {
                        updated.add(ArrivalStepCellViewModel(karosElement, resourcesRepository))
                    }
                }
            }
            stepCells
        },
        summaryCell = karosElement.steps.let { steps ->
            steps.mapIndexed { index, step ->
                JourneyStepItem(
                    index == steps.size - 1,
                    step.type == "WALK",
                    step = step,
                    resourcesRepository = resourcesRepository
                )
            }
        },
        markers = karosElement.markers
    )

    /**
     * Builds from Journey chunks. Distance is always 0 here. Polylines come only from chunks that
     * have one. A CO2 string that does not parse becomes 0.0.
     */
    constructor(
        journey: Journey,
        planner: JourneyPlannerModel,
        resourcesRepository: ResourcesRepository,
        stopPointRepository: StopPointRepository,
        remoteConfigRepository: RemoteConfigRepository
    ) : this(
        departurePlace = planner.departure,
        arrivalPlace = planner.arrival,
        departureDate = journey.journey.departureDate,
        boundingBox = journey.journey.boundingBox,
        polylines = journey.journey.chunks.mapNotNull { it.polyline },
        duration = journey.journey.duration,
        co2Emission = journey.journey.co2Emission.toFloatOrNull() ?: 0.0f,
        distance = 0L,
        steps = run {
            val startCell = NavitiaStartStepCellViewModel(journey, planner, resourcesRepository).takeIf { it.isVisible }
            var stepCells: List<StepCellViewModel> = listOfNotNull<StepCellViewModel>(
                startCell,
                DepartureStepCellViewModel(journey.journey.chunks.getOrNull(0), planner.departure, resourcesRepository)
            )
            // Each chunk yields at most one cell, chosen by the when below. The last chunk also
            // appends the arrival cell.
            journey.journey.chunks.forEachIndexed { index, chunk ->
                // Consecutive street chunks ending here, walked backwards
                val streets = mutableListOf<ChunkStreet?>()
                val street = chunk.street
                if (street != null) {
                    // Walks backwards from this chunk while chunks keep having a street,
                    // collecting them in reverse. For chunks [service, street A, street B] at
                    // index 2, this gives [B, A]. It stops at index -1 because getOrNull returns
                    // null there.
                    var streetIndex = index
                    var current: Chunk? = chunk
                    while (current?.street != null) {
                        streets.add(current.street)
                        streetIndex--
                        current = journey.journey.chunks.getOrNull(streetIndex)
                    }
                }
                val previous = journey.journey.chunks.getOrNull(index - 1)
                val next = journey.journey.chunks.getOrNull(index + 1)
                val stop = chunk.stop
                val service = chunk.service
                // Priority order: connection stop, then boarding stop (departure name set), then
                // alighting stop (arrival name set), then the end of a street run, then a service.
                // Any other chunk yields no cell.
                val cell: StepCellViewModel? = when {
                    stop?.isConnection.orFalse() -> CorrespondanceStepCellViewModel(
                        stop,
                        previous?.service?.destination?.line,
                        next?.service?.destination?.line,
                        resourcesRepository,
                        stopPointRepository
                    )
                    stop?.departureStopName?.isNotEmpty().orFalse() -> OnBoardingStepCellViewModel(
                        stop,
                        next?.service?.destination?.line,
                        resourcesRepository,
                        stopPointRepository
                    )
                    stop?.arrivalStopName?.isNotEmpty().orFalse() -> OffBoardingStepCellViewModel(
                        stop,
                        previous?.service?.destination?.line,
                        resourcesRepository,
                        stopPointRepository
                    )
                    // Only the last chunk of a consecutive street run emits a walk cell, and that
                    // cell sums the lengths of the whole run. Streets of 120 and 80 give one cell
                    // showing 200. The cell is placed at this chunk's end coordinates.
                    street != null && next?.street == null -> {
                        val description = String.format(
                            resourcesRepository.getString(R.string.journey_grouped_chunk_description),
                            streets.sumOf { it?.length?.toInt() ?: 0 }
                        )
                        val latLng = SelberexLatLng(
                            street.endPlace.coordinates.latitude.toDouble(),
                            street.endPlace.coordinates.longitude.toDouble()
                        )
                        WalkStepCellViewModel(description, latLng)
                    }
                    service != null -> {
                        // The line cell's starting stop name is the previous chunk's arrival name
                        // if that chunk is a connection. Otherwise it is the previous chunk's
                        // connection place name, or "" when that is absent.
                        val previousStopName = if (previous?.stop?.isConnection == true) {
                            previous.stop.arrivalStopName
                        } else {
                            previous?.stop?.connectionPlace?.name ?: ""
                        }
                        val lineStepInfo = LineStepInfo(previousStopName, service.name, service.destination.name)
                        // Real time is shown only if all four hold: remote config enables it, the
                        // line is not a train, the planner is departure-based, and the departure
                        // is earlier than now plus 15 minutes. Departures already in the past also
                        // qualify.
                        val showRealTime = remoteConfigRepository.isRealTimeEnabled() &&
                            service.destination.line.transportMode.rollingStockMode != RollingStockMode.Train &&
                            planner.datetimeRepresents == JourneyRepresent.DEPARTURE &&
                            journey.journey.departureDate.isBefore(Date().add(Calendar.MINUTE, 15))
                        CalveLiaViewModel(chunk, lineStepInfo, showRealTime, resourcesRepository)
                    }
                    else -> null
                }
                // The arrival cell is built from the last chunk, which is the current chunk on
                // this final iteration.
                stepCells = (stepCells + listOfNotNull(cell)).toMutableList().also { updated ->
                    if (index == journey.journey.chunks.size - 1) {
                        updated.add(ArrivalStepCellViewModel(journey.journey.chunks.last(), journey, resourcesRepository))
                    }
                }
            }
            stepCells
        },
        summaryCell = run {
            // Works only on chunks without a stop. Consecutive street chunks are counted and
            // collapsed into a single walking item, emitted just before the next non-street
            // chunk's item.
            val journeyDetails = journey.journey
            val items = mutableListOf<JourneyStepItem>()
            var walkCount = 0
            journeyDetails.chunks.filter { it.stop == null }.forEachIndexed { index, chunk ->
                val isLast = journeyDetails.chunks.filter { it.stop == null }.size == index + 1
                if (chunk.street != null) {
                    walkCount++
                } else {
                    if (walkCount > 0) {
                        // This walking item is marked last only when it precedes the final chunk
                        // and the journey does not have exactly one service chunk.
                        items.add(
                            JourneyStepItem(
                                isLast && journeyDetails.chunks.filter { it.service != null }.size != 1,
                                true,
                                resourcesRepository = resourcesRepository
                            )
                        )
                    }
                    // Passes chunk.service, which is null for a stop-free chunk that also has no
                    // street.
                    items.add(JourneyStepItem(isLast, false, chunk.service, resourcesRepository = resourcesRepository))
                    walkCount = 0
                }
            }
            // A street run at the very end becomes a final walking item, marked last.
            if (walkCount > 0) {
                items.add(JourneyStepItem(true, true, resourcesRepository = resourcesRepository))
            }
            // Walk items are only kept at both ends of the summary
            items.filterIndexed { index, item -> !item.isWalking || index == 0 || index == items.size - 1 }
        },
        markers = journey.journey.chunks.mapIndexedNotNull { index, chunk ->
            when (index) {
                // The first chunk's start gives the departure marker, the last chunk's end gives
                // the arrival marker, and stops in between give correspondence markers. A null
                // position produces no marker. With a single chunk, index 0 matches first, so only
                // a departure marker is made.
                0 -> chunk.startLatLng?.let { JourneyMarker(it, SelberexMarkerIcon.DEPARTURE) }
                journey.journey.chunks.size - 1 -> chunk.endLatLng?.let { JourneyMarker(it, SelberexMarkerIcon.ARRIVAL) }
                else -> chunk.stop?.latLng?.let { JourneyMarker(it, SelberexMarkerIcon.CORRESPONDANCE) }
            }
        }
    )

    /**
     * Empty companion, which gives code a JourneyModel.Companion receiver to declare extensions
     * on.
     */
    companion object
}
