/*
 * Shows favourite cells in a RecyclerView, choosing one of five row layouts by each cell model's
 * runtime class. onCreateViewHolder inflates the layout for a view type and onBindViewHolder fills
 * it from the item at that position. Both methods must keep the same type numbers as
 * getItemViewType. Assigning items swaps the whole list and redraws every row. A click hands the
 * bound cell to onOpen, and a long click hands it to onDelete only when its id is non-null.
 */
package fr.selberex.android.fragment.favorite

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FavoriteTypeItemBinding
import app.databinding.JourneyFavoriteItemBinding
import fr.selberex.android.R
import fr.selberex.android.databinding.BikeFavoriteItemBinding
import fr.selberex.android.databinding.ParkingFavoriteItemBinding
import fr.selberex.android.databinding.WidgetFavoriteItemBinding
import fr.selberex.android.fragment.bike.BikeStationViewModel
import fr.selberex.android.fragment.journey.JourneyFavoriteViewModel
import fr.selberex.android.fragment.parkingride.ParkingCellViewModel

/** A list of favourites: type headers, next departures and journeys, bike stations, park and rides. */
class FavoriteAdapter(
    private val onOpen: (FavoriteCellViewModel) -> Unit,
    private val onDelete: (FavoriteCellViewModel) -> Unit
) : RecyclerView.Adapter<FavoriteAdapter.ViewHolder>() {

    var items: List<FavoriteCellViewModel> = emptyList()
        set(value) {
            // There is no diffing here: each assignment redraws all rows, even if only one cell
            // changed.
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    /**
     * These numbers must match the branches in onCreateViewHolder. 2 is the fallback, so journey
     * favourites and any other model class get the journey row.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is FavoriteHeaderViewModel -> 0
        is ScheduleFavoriteViewModel -> 1
        is BikeStationViewModel -> 3
        is ParkingCellViewModel -> 4
        else -> 2
    }

    /**
     * Any view type other than 0, 1, 3 or 4 inflates the journey layout, mirroring the else branch
     * of getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(when (viewType) {
            0 -> FavoriteTypeItemBinding.inflate(inflater, parent, false).root
            1 -> WidgetFavoriteItemBinding.inflate(inflater, parent, false).root
            3 -> BikeFavoriteItemBinding.inflate(inflater, parent, false).root
            4 -> ParkingFavoriteItemBinding.inflate(inflater, parent, false).root
            else -> JourneyFavoriteItemBinding.inflate(inflater, parent, false).root
        })
    }

    /**
     * Views are recycled, so each branch must set every field it shows. Otherwise values from the
     * previous row stay visible.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is FavoriteHeaderViewModel -> FavoriteTypeItemBinding.bind(view).apply {
                favoriteTypeTitle.setText(item.titleRes)
                favoriteTypeIcon.setImageResource(item.iconRes)
                distanceLabel.visibility = item.getDistanceLabelVisibility()
                // Header rows in this list never show the alert button, whatever the recycled view
                // held.
                alertButton.visibility = View.GONE
            }
            is ScheduleFavoriteViewModel -> {
                val arrival = item.arrival
                // Before an arrival is loaded, the raw line id and stop point id stand in for the
                // names.
                view.findViewById<TextView>(R.id.lineTextView).text = arrival?.line?.name ?: item.favorite.lineId
                // The line's name in its text colour on its coloured badge (white on none), as the widget's rows have it
                view.findViewById<TextView>(R.id.lineTextView).setTextColor(arrival?.line?.let { Color.parseColor(it.lineForeground) } ?: Color.WHITE)
                view.findViewById<ImageView>(R.id.lineTextViewBackground).apply {
                    setImageResource(R.drawable.widget_line_background)
                    // Clearing the filter matters on recycled views: without it, a row with no
                    // arrival would keep the tint of the line shown there before.
                    arrival?.line?.let { setColorFilter(Color.parseColor(it.lineColor)) } ?: clearColorFilter()
                }
                view.findViewById<TextView>(R.id.stopLabel).text = arrival?.stopPointName ?: item.favorite.stopPointId
                view.findViewById<TextView>(R.id.destinationLabel).text = arrival?.schedule?.destination?.name
                view.findViewById<TextView>(R.id.time1).text = arrival?.time1
                view.findViewById<TextView>(R.id.time2).text = arrival?.time2
            }
            is JourneyFavoriteViewModel -> JourneyFavoriteItemBinding.bind(view).apply {
                journeyTitle.text = item.journey.label
                journeyFrom.text = item.journey.planner.departurePlace?.label
                journeyTo.text = item.journey.planner.arrivalPlace?.label
            }
            is BikeStationViewModel -> BikeFavoriteItemBinding.bind(view).apply {
                bikeTitle.text = item.name ?: item.bikeStation.name
                // The resource string is used as a format pattern. For example, a station with 5
                // bikes fills its placeholder with 5.
                bikesLeft.text = view.context.getString(R.string.bikes_available).format(item.bikeStation.bikesLeft)
                placesLeft.text = view.context.getString(R.string.places_available).format(item.bikeStation.placesLeft)
            }
            is ParkingCellViewModel -> ParkingFavoriteItemBinding.bind(view).apply {
                textViewTitle.text = item.parking?.name
                textViewPlaces.text = item.places.toString()
                textViewPmr.text = item.pmrPlaces.toString()
            }
        }
        // The position is read when the click happens, not captured at bind time, so the item
        // stays right after rows move. Listeners are reset on every bind.
        view.setOnClickListener { onOpen(items[holder.bindingAdapterPosition]) }
        view.setOnLongClickListener {
            // Returning true consumes the long press, so it is not also treated as a click.
            // Headers have a null id, so long-pressing them does nothing.
            items[holder.bindingAdapterPosition].takeIf { it.id != null }?.let(onDelete)
            true
        }
    }
}
