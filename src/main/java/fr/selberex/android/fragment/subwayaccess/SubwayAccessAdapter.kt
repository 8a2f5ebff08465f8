/*
 * Shows subway rows of three kinds from CellOutageViewModel entries: line headers, an all-working
 * row and outage rows. getItemViewType picks the kind from each entry's flags, and
 * onCreateViewHolder maps that kind to a binding. An outage row shows escalator and elevator icons
 * and a nested OutagesAdapter listing its outages, and it expands or collapses through its
 * MotionLayout when clicked. The adapter keeps the one expanded MotionLayout in a shared field, so
 * opening a row first collapses the one before it. Click flows are collected in the adapter's own
 * scope on the main dispatcher.
 */
package fr.selberex.android.fragment.subwayaccess

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.databinding.CellLineBinding
import fr.selberex.android.databinding.CellLinePerturbationBinding
import fr.selberex.android.databinding.WorkingEntranceBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.collectIn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach

class SubwayAccessAdapter(var entrances: List<CellOutageViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {

    /**
     * MotionLayout of the row now expanded, or null when none is open. All outage rows read and
     * write it.
     */
    private var layout: MotionLayout? = null

    /**
     * The context holds only the main dispatcher, so click handlers run on the UI thread where
     * they change views.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    class WorkingEntranceViewHolder(val binding: WorkingEntranceBinding) : RecyclerView.ViewHolder(binding.root)
    class OutageViewHolder(val binding: CellLinePerturbationBinding) : RecyclerView.ViewHolder(binding.root)
    class LineViewHolder(val binding: CellLineBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The ordinals of these values serve as the view-type ints. getItemViewType and
     * onCreateViewHolder both use ordinal, so they stay in step.
     */
    enum class SubwayViewType {
        LINE,
        OUTAGE,
        WORKING
    }

    override fun getItemViewType(position: Int): Int {
        // The header flag is checked first, so an entry with both isHeader and isAllWorking set
        // counts as LINE.
        return if(entrances[position].isHeader) SubwayViewType.LINE.ordinal else if(entrances[position].isAllWorking) SubwayViewType.WORKING.ordinal else SubwayViewType.OUTAGE.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SubwayViewType.LINE.ordinal) {
            LineViewHolder(CellLineBinding.inflate(LayoutInflater.from(parent.context)))
        } else if (viewType == SubwayViewType.WORKING.ordinal) {
            WorkingEntranceViewHolder(WorkingEntranceBinding.inflate(LayoutInflater.from(parent.context)))
        } else {
            // Any view type other than LINE or WORKING gets an outage row.
            OutageViewHolder(CellLinePerturbationBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    override fun getItemCount(): Int {
        return entrances.size
    }

    /**
     * Each safe cast is null for the other holder types, so only the block for this holder's type
     * has any effect. A working-entrance holder gets nothing bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as? OutageViewHolder)?.binding?.textViewPerturbation?.text = entrances[position].name
        (holder as? OutageViewHolder)?.binding?.imageViewEscalator?.visibility = entrances[position].visibilityForType("EM")
        (holder as? OutageViewHolder)?.binding?.imageViewElevator?.visibility = entrances[position].visibilityForType("ASC")
        (holder as? OutageViewHolder)?.binding?.outageList?.adapter = OutagesAdapter(entrances[position].outage)

        // Collapse the previously expanded entry, then expand this one unless it was the one already open
        (holder as? OutageViewHolder)?.binding?.viewRoot?.clicks()?.onEach {
            // Clicking open row A collapses A, skips transitionToEnd since A equals layout, and
            // sets layout to null. Clicking B while A is open collapses A, expands B and stores B.
            layout?.transitionToStart()
            (holder as? OutageViewHolder)?.binding?.motionLayout?.let {
                if (layout == it) null else it
            }?.transitionToEnd()
            // Reads layout before it is changed, so clicking the row already open clears the field
            // and does not store that row again.
            layout = (holder as? OutageViewHolder)?.binding?.motionLayout.let {
                if (layout != it) it else null
            }
        }?.collectIn(this)

        (holder as? LineViewHolder)?.binding?.lineLabelLayout?.setData(entrances[position].getLineViewModel().lineViewModel)
        (holder as? LineViewHolder)?.binding?.imageViewType?.setImageResource(entrances[position].getLineViewModel().typeRes)
        (holder as? LineViewHolder)?.binding?.textViewTitle?.text = entrances[position].getLineViewModel().title
        (holder as? LineViewHolder)?.binding?.showMoreIv?.visibility = View.INVISIBLE
        // The line header's alert switch: nothing handles it here
        (holder as? LineViewHolder)?.binding?.switchAlert?.visibility = View.GONE
    }
}
