package fr.selberex.android.fragment.garnetia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellPassageSubitemBinding
import fr.selberex.android.extension.clicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Departures of one stop: line, direction and the next two passages.
 */
class GarneTiaResultAdapter(private val scope: CoroutineScope) : RecyclerView.Adapter<GarneTiaResultAdapter.ViewHolder>() {
    val items = mutableListOf<ArrivalViewModel>()

    class ViewHolder(val binding: CellPassageSubitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CellPassageSubitemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = bindPassage(holder.binding, items[position], scope)
}

/** Fills a departure cell from its arrival; its buttons' flows run in [scope] until the cell shows another arrival. */
fun bindPassage(binding: CellPassageSubitemBinding, arrival: ArrivalViewModel, scope: CoroutineScope) {
    binding.lineDestination.text = "${arrival.line.name} ${arrival.schedule.destination.name}"
    binding.lineTime.text = arrival.time1
    binding.lineTime2.text = arrival.time2
    // The line's timetable at this stop (near_to_schedule, the same action in both GarneTia Directions)
    binding.schedulesButton.setOnClickListener {
        it.findNavController().navigate(GarneTiaResultFragmentDirections.nearToSchedule(arrival.schedule, arrival.line))
    }
    // The star adds or removes the stop's favourite, the bell the line's alerts; each shows its state
    val context = binding.root.context
    (binding.root.tag as? Job)?.cancel()
    binding.root.tag = scope.launch {
        CellPassageDrawableMapFlow(CellPassageMapNotNullFlow(merge(arrival.isFavorite(), binding.favoriteButton.clicks().flatMapLatest { arrival.toggleFavorite() })), context)
            .filterNotNull()
            .onEach(BindCellPassageFavoriteIcon(binding))
            .launchIn(this)
        merge(flow { emit(arrival.isAlertActive()) }, binding.alertButton.clicks().flatMapLatest { arrival.toggleAlert() })
            .onEach(BindCellPassageAlertIcon(binding, context, arrival))
            .launchIn(this)
        // The warning: the line's traffic info; the route: the line on the map (CellPassageLineMapFlow gives the row's line on a tap)
        CellPassageLineMapFlow(binding.warningButton.clicks(), arrival)
            .onEach { binding.root.findNavController().navigate(GarneTiaResultFragmentDirections.actionGarneTiaFragmentToTrafficInfoFragment(it)) }
            .launchIn(this)
        CellPassageLineMapFlow(binding.routeButton.clicks(), arrival)
            .onEach { binding.root.findNavController().navigate(GarneTiaResultFragmentDirections.nearToMap(it)) }
            .launchIn(this)
    }
}
