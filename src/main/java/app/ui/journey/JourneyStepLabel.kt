package app.ui.journey

import fr.selberex.android.extension.formatDate
import app.resources.ResourcesRepository
import app.text.format.DateParser
import app.text.format.parse
import app.ui.cell.StepCellViewModel
import fr.selberex.android.R
import fr.selberex.android.model.Chunk
import fr.selberex.android.model.Section
import fr.selberex.android.model.journey.Step
import fr.selberex.common.model.journey.OriginDestination

/**
 * Holds a display label and a clock time built from one of three sources; each secondary
 * constructor passes its source through a matching pair of companion helpers, and a missing value
 * gives an empty string.
 */
class JourneyStepLabel(
    val label: String,
    val time: String
) : StepCellViewModel {

    companion object {

        /**
         * Reads the departure stamp in compact form with a 'T' separator and renders it as hours,
         * a literal h, and minutes; a null section, date or parse result gives "".
         */
        private fun sectionTime(section: Section?): String {
            val sourceParseDate = section?.departure_date_time
            val departureDate =
                sourceParseDate?.let { it.parse("yyyyMMdd'T'HHmmss") }
            return departureDate?.let { it.formatDate("HH'h'mm") }
                ?: ""
        }

        private fun stepTime(step: Step?): String {
            val startTime = step?.startTime
            // Unlike sections, step start times use dashes, colons and a zone offset.
            val startDate = startTime?.let { it.parse("yyyy-MM-dd'T'HH:mm:ssZ") }
            return startDate?.let { it.formatDate("HH'h'mm") }
                ?: ""
        }

        private fun chunkLabel(
            destination: OriginDestination?,
            resources: ResourcesRepository
        ): String {
            // All three label builders fill this same format resource and differ only in the text
            // inserted.
            val format = resources.getString(R.string.first_step_ci)
            val invoke = destination?.label
            // Only the destination is used here; the chunk itself affects just the time.
            return String.format(format, invoke)
        }

        private fun sectionLabel(
            section: Section?,
            destination: OriginDestination?,
            resources: ResourcesRepository
        ): String {
            val label = resources.getString(R.string.first_step_ci)
            val sourceNameUtf8 = section?.from?.name
            // The origin name is first passed through DateParser.toDisplayName; when the section
            // or its name is missing, the destination label is inserted instead.
            val place = sourceNameUtf8?.let { DateParser.toDisplayName(it) }
            return String.format(label, place ?: destination?.label)
        }

        private fun stepLabel(step: Step?, resources: ResourcesRepository): String {
            val label = resources.getString(R.string.first_step_ci)
            // With no street, the whole label is empty rather than a format with a blank argument.
            val street = step?.startCoordinates?.address?.street ?: return ""
            return String.format(label, street)
        }

        // Prefers the street time, then the stop time
        private fun chunkTime(chunk: Chunk?): String {
            val streetTime = chunk?.street?.time
            // The street time holds only a time of day, such as "08:30:00", which formats to
            // "08h30".
            val streetDate = streetTime?.let { it.parse("HH:mm:ss") }
            val resourceSelector = streetDate?.let { it.formatDate("HH'h'mm") }
            if (resourceSelector != null) {
                return resourceSelector
            }
            // The stop time is not parsed; each colon is swapped, so "08:30" gives "08h30".
            return chunk?.stop?.time?.replace(":", "h")
                ?: ""
        }
    }

    constructor(step: Step?, resources: ResourcesRepository) : this(
        stepLabel(step, resources),
        stepTime(step)
    )

    constructor(section: Section?, destination: OriginDestination?, resources: ResourcesRepository) : this(
        sectionLabel(section, destination, resources),
        sectionTime(section)
    )

    constructor(chunk: Chunk?, destination: OriginDestination?, resources: ResourcesRepository) : this(
        chunkLabel(destination, resources),
        chunkTime(chunk)
    )
}
