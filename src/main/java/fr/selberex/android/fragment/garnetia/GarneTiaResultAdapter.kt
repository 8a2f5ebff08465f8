package fr.selberex.android.fragment.garnetia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellPassageSubitemBinding

/**
 * Departures of one stop: line, direction and the next two passages.
 */
class GarneTiaResultAdapter : RecyclerView.Adapter<GarneTiaResultAdapter.ViewHolder>() {
    val items = mutableListOf<ArrivalViewModel>()

    class ViewHolder(val binding: CellPassageSubitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CellPassageSubitemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = bindPassage(holder.binding, items[position])
}

/** Fills a departure cell from its arrival. */
fun bindPassage(binding: CellPassageSubitemBinding, arrival: ArrivalViewModel) {
    binding.lineDestination.text = "${arrival.line.name} ${arrival.schedule.destination.name}"
    binding.lineTime.text = arrival.time1
    binding.lineTime2.text = arrival.time2
    // The line's timetable at this stop (near_to_schedule, the same action in both GarneTia Directions)
    binding.schedulesButton.setOnClickListener {
        it.findNavController().navigate(GarneTiaResultFragmentDirections.nearToSchedule(arrival.schedule, arrival.line))
    }
}
