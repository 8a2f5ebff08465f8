/*
 * Shows POI entries as rows with a name, a display-mode label and an optional icon, and turns row
 * taps into POIType values on onClickLine. Each view holder owns a Job that is the parent of its
 * click collector, which runs on the main dispatcher, so rebinding a holder cancels the old
 * collector and starts a new one.
 */
package fr.selberex.android.fragment.planOptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.databinding.PlanOptionsCellBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.collectIn
import fr.selberex.android.model.POIType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

class PlanOptionsAdapter(
    var elements: List<POIViewModel>
) : RecyclerView.Adapter<PlanOptionsAdapter.PlanOptionsViewHolder>(), CoroutineScope {

    /**
     * With no replay or buffer, emit suspends until every active collector takes the value and
     * drops it when there are none.
     */
    val onClickLine = MutableSharedFlow<POIType>()

    /**
     * The context holds only the main dispatcher and no Job, so cancelling a holder's Job affects
     * only that holder's collector.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanOptionsViewHolder {
        val binding = PlanOptionsCellBinding.inflate(LayoutInflater.from(parent.context))
        return PlanOptionsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    /**
     * A new click collector is launched on every bind, and the holder's previous collector is
     * cancelled first.
     */
    override fun onBindViewHolder(holder: PlanOptionsViewHolder, position: Int) {
        holder.binding.poiName.text = holder.itemView.context.getString(elements[position].nameRes)
        // A display-mode label L is shown as "L >".
        holder.binding.displayMode.text = String.format(
            "%s >",
            holder.itemView.context.getString(elements[position].displayMode.stringRes)
        )
        elements[position].iconRes?.let {
            holder.binding.poiIcon.setImageResource(it)
        }
        holder.clickJob?.cancel()
        // Adding this Job to the scope's context makes it the collector's parent, which is what
        // lets the cancel above stop it.
        val clickJob = Job()
        holder.clickJob = clickJob
        holder.binding.root.clicks().onEach {
            // position is fixed at bind time, but elements is read at tap time, so replacing
            // elements without rebinding makes this index refer to the new list.
            onClickLine.emit(elements[position].poiType)
        }.collectIn(CoroutineScope(coroutineContext + clickJob))
    }

    class PlanOptionsViewHolder(val binding: PlanOptionsCellBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the holder is first bound.
         */
        var clickJob: Job? = null
    }
}
