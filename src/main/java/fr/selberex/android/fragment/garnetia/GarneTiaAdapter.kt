package fr.selberex.android.fragment.garnetia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.navigation.findNavController
import app.databinding.CellPassageSubitemBinding
import app.databinding.GarneTiaItemBinding
import app.databinding.GarnetiaArrowBinding
import fr.selberex.android.extension.clicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Near stops: a group per stop area (name, distance or its error), its departures as children,
 * closed by the last-departure arrow.
 */
class GarneTiaAdapter(private val scope: CoroutineScope) : BaseExpandableListAdapter() {
    val groups = mutableListOf<StopAreaItemViewModel>()

    override fun getGroupCount() = groups.size

    override fun getChildrenCount(groupPosition: Int) = groups[groupPosition].arrivalViewModel.size

    override fun getGroup(groupPosition: Int) = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int) = groups[groupPosition].arrivalViewModel[childPosition]

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getChildTypeCount() = ArrivalViewModelInterface.Type.values().size

    override fun getChildType(groupPosition: Int, childPosition: Int) = getChild(groupPosition, childPosition).type

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { GarneTiaItemBinding.bind(it) }
            ?: GarneTiaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val group = getGroup(groupPosition)
        binding.stopName.text = group.place?.label
        binding.distance.text = when (val departure = group.departureModel) {
            is DepartureEnum.Success -> departure.distance?.let { "${it.toInt()} m" }
            is DepartureEnum.Error -> parent.context.getString(departure.errorMsg)
        }
        binding.groupIndicator.rotation = if (isExpanded) 180f else 0f
        // "Voir sur la carte": the map on the group's stop area, until the view shows another group
        (binding.buttonMap.tag as? Job)?.cancel()
        binding.buttonMap.tag = GroupViewMapNotNullFlow(binding.buttonMap.clicks(), this, groupPosition)
            .onEach { binding.root.findNavController().navigate(GarneTiaFragmentDirections.garneTiaAreaToMap(it)) }
            .launchIn(scope)
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val child = getChild(groupPosition, childPosition)
        if (child !is ArrivalViewModel) {
            return convertView ?: GarnetiaArrowBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        }
        val binding = convertView?.let { CellPassageSubitemBinding.bind(it) }
            ?: CellPassageSubitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        bindPassage(binding, child, scope)
        return binding.root
    }
}
