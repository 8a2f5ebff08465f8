/*
 * Renders a journey as a two-level expandable list. Each group row is one step, and only street
 * steps have children, one plain text row per street indication. Every group and child view is
 * inflated fresh, and convertView is not reused. getGroupView calls getChildrenCount and getChild,
 * so a street step with exactly one indication shows that text inline instead of an expand arrow.
 * Stop steps look back one or two positions in steps to pick the departure hour they show.
 */
package fr.selberex.android.fragment.journeysteps

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import fr.selberex.android.R
import fr.selberex.android.databinding.CellJourneyStepBinding
import fr.selberex.android.databinding.CellJourneyStreetBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.formatDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

/**
 * steps is read on every call, and group positions index it directly, so row order is list order.
 */
class JourneyStepsAdapter(
    var steps: List<StepViewModel> = emptyList()
) : BaseExpandableListAdapter(), CoroutineScope {

    /**
     * Only the main dispatcher, with no Job attached, so click collectors launched in getGroupView
     * run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Throws NullPointerException when the group is not a street step, its indication list is
     * null, or the entry or its text is null. An out-of-range childPosition fails inside List.get.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): String {
        return (steps[groupPosition] as? StreetStepViewModel)
            ?.streetIndicationList
            ?.get(childPosition)
            ?.text
            ?.text
            ?: throw NullPointerException()
    }

    /**
     * Child ids are unique only within one group. Like group ids, they follow position rather than
     * content, which is why hasStableIds is false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return CellJourneyStreetBinding
            .inflate(LayoutInflater.from(parent.context))
            .apply {
                getChild(groupPosition, childPosition).let { child ->
                    textViewDescription.text = child
                }
            }
            .root
    }

    /**
     * Non-street steps and street steps with a null list report zero children, so they cannot
     * expand.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return (steps[groupPosition] as? StreetStepViewModel)
            ?.streetIndicationList
            ?.size
            ?: 0
    }

    override fun getGroup(groupPosition: Int) = steps[groupPosition]
    override fun getGroupCount() = steps.size
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun hasStableIds() = false

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val step = steps[groupPosition]
        return CellJourneyStepBinding
            .inflate(LayoutInflater.from(parent.context))
            .apply {
                // The duration stays hidden unless a stop step below has a formattable duration.
                textViewDuration.visibility = View.GONE
                circleMiddle.setImageResource(step.stepResource)

                when (step) {
                    is StreetStepViewModel -> {
                        lineLabelLayout.visibility = View.GONE
                        linearLayout.visibility = View.GONE

                        // Any count other than one, zero included, shows the arrow with the
                        // total-distance summary. For example, three indications give an arrow
                        // turned 180 degrees when expanded, while one indication puts child 0's
                        // text in the row.
                        if (getChildrenCount(groupPosition) != 1) {
                            expand.visibility = View.VISIBLE
                            expand.rotation = if (isExpanded) 180f else 0f
                            textViewDescription.text = root.context.getString(R.string.journey_grouped_chunk_description, step.totalDistance)
                        } else {
                            expand.visibility = View.GONE
                            textViewDescription.text = getChild(groupPosition, 0)
                            root.clicks()
                                .onEach { }
                                .launchIn(this@JourneyStepsAdapter)
                        }
                    }
                    is StopStepViewModel -> {
                        linearLayout.visibility = View.VISIBLE
                        expand.visibility = View.GONE

                        val previousStep = steps.getOrNull(groupPosition - 1)
                        val previousPreviousStep = steps.getOrNull(groupPosition - 2)
                        // The first matching branch wins. If a street step comes right before the
                        // last stop, that street's last arrivalTime is used, with every ':' turned
                        // into 'h' and cut to five characters: "08:45:00" becomes "08h45".
                        val departure = when {
                            previousStep is StreetStepViewModel && step.isLast ->
                                previousStep.streetIndicationList?.lastOrNull()?.arrivalTime
                                    ?.replace(":", "h")
                                    ?.take(5) // HHhmm
                            // getOrNull returns null for the first one or two rows, so those rows
                            // fall through to the step's own departureTime.
                            previousStep is StopStepViewModel && step.isVisible() -> previousStep.firstArrivalTime
                            previousPreviousStep is StopStepViewModel && step.isLast -> previousPreviousStep.firstArrivalTime
                            else -> step.departureTime
                        }
                        textViewHour.text = departure
                        step.duration?.formatDuration()?.let {
                            textViewDuration.visibility = View.VISIBLE
                            textViewDuration.text = String.format(
                                "%s%s",
                                root.context.getString(R.string.journey_flipper_label_duration),
                                it
                            )
                        }
                        textViewDescription.text = step.description
                        // A label replaces the plain description.
                        step.label?.let {
                            textViewDescription.text = String.format(root.context.getString(R.string.first_step_ci), it)
                        }
                        // A non-empty lineName shows the layout, but it is filled only when
                        // lineViewModel is present.
                        if (step.lineName.isEmpty()) {
                            lineLabelLayout.visibility = View.GONE
                        } else {
                            lineLabelLayout.visibility = View.VISIBLE
                            step.lineViewModel?.let {
                                lineLabelLayout.setData(it, true)
                            }
                        }
                    }
                }

                // This runs after both branches, so a label resource overrides any description set
                // above for either kind of step.
                step.labelRes?.let {
                    textViewDescription.text = String.format(root.context.getString(it), step.totalDuration)
                }

                // Context.getColor needs API 23, so older devices keep the untinted background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    circleMiddle.background?.setTint(root.context.getColor(step.iconTint))
                }
                // The connector circles and lines come from each step, which joins consecutive
                // rows into one timeline.
                circleTop.visibility = step.topCircleVisibility
                circleBottom.visibility = step.bottomCircleVisibility
                lineTop.visibility = step.topLineVisibility
                lineBottom.visibility = step.bottomLineVisibility
            }
            .root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false
    override fun areAllItemsEnabled() = true
}
