/*
 * Shows search results as a RecyclerView list of section headers and place rows, and publishes
 * each place the user taps. A model in dataSet is a header when its sectionTitle is non-null and a
 * row otherwise. getItemViewType picks the view type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills in the text and wires up row taps. Taps are collected in the
 * adapter's own scope and forwarded into placeSelected, while replaceData and clear swap the list
 * and notify the RecyclerView.
 */
package fr.selberex.android.fragment.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import fr.selberex.android.R
import fr.selberex.android.databinding.CellSearchItemBinding
import fr.selberex.android.databinding.CellSearchSectionBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.emitTo
import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull

class SearchAdapter(
    var dataSet: List<SearchItemViewHolderModel>
) : RecyclerView.Adapter<ViewHolder>(), CoroutineScope {

    /**
     * Holds one unread place; while that slot is full, further clicks are dropped rather than
     * suspending the emitter. A place read is not replayed to the search's next view.
     */
    private val mutablePlaceSelected = MutableSharedFlow<Place>(0, 1, BufferOverflow.DROP_LATEST)
    /**
     * A read-only view of the flow, so collectors can receive places but cannot emit them.
     */
    val placeSelected: SharedFlow<Place> = mutablePlaceSelected

    /**
     * The scope holds only the Main dispatcher, so the tap collectors launched while binding run
     * on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    // View type 0 is a section header, 1 is a place item
    override fun getItemViewType(position: Int): Int =
        if (null != dataSet[position].sectionTitle) 0 else 1

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            // sectionTitle is passed to setText(Int), so it is a string resource id, not literal
            // text.
            dataSet[position].sectionTitle?.let { holder.binding.textView.setText(it) }
        }

        if (holder is ItemViewHolder) {
            when {
                // A place in the UserPosition category always shows the localized my_position
                // string, whatever its itemTitle holds.
                dataSet[position].place?.category == PlaceCategory.UserPosition -> holder.binding.textView.setText(R.string.my_position)
                else -> holder.binding.textView.text = dataSet[position].itemTitle
            }
            holder.binding.root
                .clicks()
                .mapNotNull {
                    // The row's position is read at tap time, as a later replaceData or clear moves or
                    // removes it (NO_POSITION, -1); the bounds check turns a removed row into no
                    // emission instead of a crash.
                    val tapped = holder.bindingAdapterPosition
                    if (tapped in dataSet.indices) {
                        dataSet[tapped].place
                    } else {
                        null
                    }
                }
                .emitTo(mutablePlaceSelected)
                .launchIn(this)

            // This is set after the text branch above, so the accessibility description matches
            // whichever text the row shows.
            holder.binding.root.contentDescription = holder.binding.textView.text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            // The layout is inflated without a parent, so its root is not attached to the
            // RecyclerView here.
            0 -> CellSearchSectionBinding
                .inflate(LayoutInflater.from(parent.context))
                .run {
                    SectionViewHolder(this)
                }
            else -> CellSearchItemBinding
                .inflate(LayoutInflater.from(parent.context))
                .run {
                    ItemViewHolder(this)
                }
        }

    fun replaceData(data: List<SearchItemViewHolderModel>) {
        dataSet = data
        // The insert range starts at 0 and spans the new list, so a 5-item list reports positions
        // 0 to 4.
        notifyItemRangeInserted(0, data.size)
    }

    fun clear() {
        // The removal is announced before dataSet is reassigned, so the old size is used; with 5
        // items, positions 0 to 4 are removed.
        notifyItemRangeRemoved(0, dataSet.size)
        dataSet = emptyList()
    }

    private class SectionViewHolder(val binding: CellSearchSectionBinding) : ViewHolder(binding.root)
    private class ItemViewHolder(val binding: CellSearchItemBinding) : ViewHolder(binding.root)

    class SearchItemViewHolderModel(
        val sectionTitle: Int? = null,
        val itemTitle: String? = null,
        val place: Place? = null
    ) {
        /**
         * Builds a place row with no section title, taking the place's label as the row text.
         */
        constructor(place: Place) : this(null, place.label, place)
    }
}
