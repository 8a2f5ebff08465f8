/*
 * Builds the display state for a walking row of the journey-steps timeline made of one or more
 * street chunks. The icon is the filled radio on the first row and the pedestrian icon otherwise.
 * Visibilities and tint follow from the icon with the same mapping as the stop rows. totalDistance
 * sums the chunk lengths.
 */
package fr.selberex.android.fragment.journeysteps

import android.view.View
import fr.selberex.android.R
import fr.selberex.android.model.ChunkStreet

class StreetStepViewModel(
    val streetIndicationList: List<ChunkStreet>,
    private val isFirst: Boolean,
) : StepViewModel {
    private val destination = false
    override val totalDuration: String? = null
    override val labelRes: Int? = null
    override val departureTime = ""
    override val duration: String? = null
    override val lineName = ""
    /**
     * Lengths that do not parse as integers are skipped, e.g. "120", "x", "80" gives 200; reduce
     * throws when no length parses, including for an empty list.
     */
    val totalDistance = streetIndicationList.mapNotNull { it.length.toIntOrNull() }
        .reduce { acc, i -> acc + i }
    override val lineColor = android.R.color.transparent
    override val stepResource = if (isFirst)
        R.drawable.ic_radiofilled
    else if (destination)
        R.drawable.destination
    else R.drawable.mode_pedestrians

    /**
     * On the first row the top circle is INVISIBLE, which keeps its space in the layout, unlike
     * GONE.
     */
    override var topCircleVisibility =
        when (stepResource) {
            R.drawable.destination -> View.VISIBLE
            R.drawable.mode_pedestrians,
            R.drawable.ic_radiofilled -> {
                if (isFirst) View.INVISIBLE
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
     * isVisible returns correspondence, which is fixed at false, so the top line is always
     * INVISIBLE.
     */
    override var topLineVisibility =
        if (isVisible())
            View.VISIBLE
        else View.INVISIBLE
    override var bottomLineVisibility =
        when (stepResource) {
            R.drawable.destination,
            R.drawable.ic_radiofilled,
            R.drawable.mode_pedestrians -> View.INVISIBLE
            else -> View.VISIBLE
        }
    override val iconTint =
        when (stepResource) {
            R.drawable.destination,
            R.drawable.ic_radiofilled,
            R.drawable.mode_pedestrians -> R.color.transparent_white
            else -> R.color.light_gray
        }

    override val firstArrivalTime = ""

    override fun isVisible(): Boolean {
        return correspondence
    }

    private val correspondence = false
}
