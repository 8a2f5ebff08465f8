/*
 * Builds the display state for one row of a journey-steps timeline from an optional stop, street
 * or service chunk. Times, line name and line colour come from the first source that is not null.
 * The row icon is chosen from whether the description mentions "correspondance", then first or
 * last position, then the service's transport mode. Circle and line visibilities and the icon tint
 * are then derived from that icon. lineViewModel wraps the service's line so its warnings and
 * messages can be shown.
 */
package fr.selberex.android.fragment.journeysteps

import android.graphics.Color
import android.view.View
import fr.selberex.android.R
import fr.selberex.android.model.ChunkService
import fr.selberex.android.model.ChunkStop
import fr.selberex.android.model.ChunkStreet
import fr.selberex.android.model.Line
import fr.selberex.android.model.RollingStockMode
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.ui.lineWarning.LineWarningViewModel
import java.util.Locale

class StopStepViewModel(
    stop: ChunkStop? = null,
    street: ChunkStreet? = null,
    service: ChunkService? = null,
    isFirst: Boolean = false,
    val isLast: Boolean = false,
    override val totalDuration: String? = null,
    lastArrivalTime: String? = null,
    override val labelRes: Int? = null,
    val label: String? = null,
    private val warningRepository: ElevatorWarningRepositoryInterface,
    private val messagesRepository: MessagesRepositoryInterface,
) : StepViewModel {


    val service = service
    private val first = isFirst

    /**
     * Falls back from the stop text to the service text to an empty string; correspondence is a
     * case-insensitive substring test on this value.
     */
    val description = stop?.text?.text ?: service?.text?.text  ?: ""
    private val correspondence = description.lowercase(Locale.getDefault()).contains("correspondance")

    /**
     * Every colon becomes "h" and the result is cut to five characters, so "08:45:00" becomes
     * "08h45h00" and then "08h45".
     */
    override val departureTime = (stop?.firstTime ?: street?.departureTime ?: service?.firstDepartureTime
    ?: lastArrivalTime ?: "")
        .replace(":", "h")
        .take(5)
    override val duration = service?.duration
    override val lineName = service?.destinationStop?.line?.shortName ?: ""
    override val lineColor = service?.destinationStop?.line?.bgXmlColor?.let { Color.parseColor(it) }
        ?: android.R.color.transparent


    /**
     * Branch order matters: a correspondence wins over first, and first wins over last, so a row
     * that is both first and last shows the filled radio icon.
     */
    override val stepResource = if (isVisible())
        R.drawable.correspondance
    else if (isFirst)
        R.drawable.ic_radiofilled
    else if (isLast)
        R.drawable.destination
    else {
        // Icon of the transport mode used by the service, walking when there is no service
        service?.destinationStop?.line?.transportMode?.id?.let {
            // first throws NoSuchElementException when no RollingStockMode value matches the
            // transport mode id.
            RollingStockMode.values().first {rollingStock -> rollingStock.value == it }.simpleImageRes
        } ?: R.drawable.mode_pedestrians
    }


    override val firstArrivalTime =
        service?.firstArrivalTime?.replace(":", "h")?.take(5) ?: ""


    /**
     * Reads stepResource, so it must stay declared after it; transport-mode icons other than
     * pedestrians give GONE.
     */
    override var topCircleVisibility =
        when (stepResource) {
            R.drawable.destination -> View.VISIBLE
            R.drawable.mode_pedestrians,
            R.drawable.ic_radiofilled -> {
                if (first) View.INVISIBLE
                else View.VISIBLE
            }

            else -> View.GONE
        }


    override var bottomCircleVisibility =
        when (stepResource) {
            R.drawable.ic_radiofilled -> View.VISIBLE
            R.drawable.mode_pedestrians -> View.VISIBLE
            else -> View.INVISIBLE
        }


    /**
     * The top line is hidden only on a non-correspondence row with no line name.
     */
    override var topLineVisibility =
        if (!isVisible() && lineName.isEmpty())
            View.INVISIBLE
        else View.VISIBLE

    override var bottomLineVisibility =
        when (stepResource) {
            R.drawable.ic_radiofilled -> View.INVISIBLE
            R.drawable.destination,
            R.drawable.mode_pedestrians -> View.INVISIBLE

            else -> View.VISIBLE
        }


    override val iconTint =
        when (stepResource) {
            R.drawable.ic_radiofilled,
            R.drawable.destination,
            R.drawable.mode_pedestrians -> R.color.transparent_white

            else -> R.color.light_gray
        }

    /**
     * The getter builds a new LineWarningViewModel on each access and returns null when the
     * service has no destination line.
     */
    val lineViewModel: LineWarningViewModel?
        get() = service?.destinationStop?.line?.let {
            LineWarningViewModel(Line(it), warningRepository, messagesRepository)
        }

    override fun isVisible(): Boolean {
        return correspondence
    }
}
