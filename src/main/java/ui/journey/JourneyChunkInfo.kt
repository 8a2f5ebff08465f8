/*
 * Turns three journey models into the label and time of the journey-end cell. Each secondary
 * constructor fills the chunk_journey_end string with a duration and converts an arrival time to
 * an hour-and-minute form, or to an empty string when no time is found.
 */
package ui.journey

import fr.selberex.android.R
import fr.selberex.android.model.Chunk
import fr.selberex.android.model.Journey
import fr.selberex.android.model.JourneyNavitia
import fr.selberex.android.model.Section
import fr.selberex.android.model.journey.KarosJourneyElement

import app.dates.formatWith
import app.repository.ResourcesRepository
import app.text.format.formatDuration
import app.text.format.parseDate
import app.viewmodel.StepCellViewModel
import kotlin.text.D

class JourneyChunkInfo(
    override val label: String,
    override val time: String
) : StepCellViewModel {

    /**
     * The duration is turned into text and then parsed as an integer, so a null element or a
     * non-numeric duration passes null to the format. Values under 60 are used as they are, and
     * larger ones are divided by 60 with integer division, so 150 gives "2 min".
     */
    constructor(element: KarosJourneyElement?, resourcesRepository: ResourcesRepository) : this(
        String.format(
            resourcesRepository.getString(R.string.chunk_journey_end),
            if (element?.duration.toString().toIntOrNull() == null) {
                null
            } else if (element?.duration.toString().toIntOrNull()!!.toInt() < 60) {
                element?.duration.toString().toIntOrNull()!!.toInt().toString() + " min"
            } else {
                (element?.duration.toString().toIntOrNull()!!.toInt() / 60).toString() + " min"
            }
        ),
        element?.arrivalTime?.formatWith("HH\'h\'mm") ?: ""
    )

    /**
     * If durations or total is null, the safe call yields null and the concatenation produces the
     * text "null min".
     */
    constructor(section: Section?, journeyNavitia: JourneyNavitia, resourcesRepository: ResourcesRepository) : this(
        String.format(
            resourcesRepository.getString(R.string.chunk_journey_end),
            journeyNavitia.durations?.total?.formatDuration() + " min"
        ),
        section?.arrival_date_time?.parseDate("yyyyMMdd\'T\'HHmmss")?.formatWith("HH\'h\'mm") ?: ""
    )

    /**
     * The time first tries the street time parsed as HH:mm:ss, then the stop time passed through
     * D, then an empty string.
     */
    constructor(chunk: Chunk?, journey: Journey?, resourcesRepository: ResourcesRepository) : this(
        String.format(
            resourcesRepository.getString(R.string.chunk_journey_end),
            journey?.journeyX?.duration
        ),
        chunk?.street?.time?.parseDate("HH:mm:ss")?.formatWith("HH\'h\'mm")
            ?: chunk?.stop?.time?.D(":", "h")
            ?: ""
    )
}
