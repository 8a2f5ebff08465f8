/*
 * Lays out a grid of lines grouped by line type: each run of consecutive models sharing a type
 * icon gets one section cell showing the icon, followed by a stop cell per line. The init block
 * flattens dataSet into two parallel lists, itemTypes and viewModels, with one entry per adapter
 * position, and getItemViewType, getItemCount and onBindViewHolder all index into them. Clicks on
 * stop cells are relayed on the main dispatcher into issueClicks and accessClicks for callers to
 * collect.
 */
package fr.selberex.android.fragment.app_bar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.databinding.CellEmptyBinding
import fr.selberex.android.databinding.CellLineSectionBinding
import fr.selberex.android.databinding.CellStopPointBinding
import fr.selberex.android.model.Line
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.ui.lineWarning.LineWarningViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * span is the grid's column count and must not be zero, since the init block takes a remainder by
 * it.
 */
class LineAdapter(
    private val dataSet: Array<LineViewHolderModel>,
    private val span: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {

    /**
     * Created with no replay or buffer, so an emit while nothing collects is dropped, and with
     * collectors it suspends until each has taken the value.
     */
    private val _issueClicks = MutableSharedFlow<Line>()
    private val _accessClicks = MutableSharedFlow<Unit>()
    val issueClicks: SharedFlow<Line> = _issueClicks.asSharedFlow()
    val accessClicks: SharedFlow<Unit> = _accessClicks.asSharedFlow()

    companion object {
        private const val VIEW_TYPE_LINE = 0
        private const val VIEW_TYPE_STOP = 1
        private const val VIEW_TYPE_EMPTY = 2
    }

    class CellLineSectionViewHolder(
        val binding: CellLineSectionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class CellStopViewHolder(
        val binding: CellStopPointBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Parent of the collectors started by the last bind of this holder, kept so the next bind
         * can cancel them.
         */
        var clicksJob: Job? = null
    }

    class EmptyCellViewHolder(
        binding: CellEmptyBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class LineViewHolderModel(
        val line: Line,
        private val warningRepository: ElevatorWarningRepositoryInterface,
        private val messagesRepository: MessagesRepositoryInterface
    ) {
        val typeResource: Int = line.lineType.getIconRes()
        val typeDescription = line.lineType.name
        val name = line.id
        /**
         * Color.parseColor throws on a string it cannot parse, so building a model fails for a bad
         * lineColor.
         */
        val color = Color.parseColor(line.lineColor)

        /**
         * Builds a new view model on every call, so each bind hands the cell a fresh one.
         */
        fun getLineVM(): LineWarningViewModel {
            return LineWarningViewModel(line, warningRepository, messagesRepository)
        }
    }

    private var itemTypes: List<Int>
    private var viewModels: List<LineViewHolderModel>

    init {
        val itemTypes = mutableListOf<Int>()
        val models = mutableListOf<LineViewHolderModel>()

        // Grouping compares only with the previous element, so models of one type must be
        // adjacent; a type that reappears later starts a new section.
        dataSet.forEachIndexed { i, sample ->
            when {
                i - 1 >= 0 && sample.typeResource == dataSet[i - 1].typeResource -> {
                    itemTypes += VIEW_TYPE_STOP
                    models += sample
                }
                else -> {
                    // Pad with an empty cell so the line section does not end a row
                    if ((itemTypes.size + 1) % span == 0) {
                        // Reached when the section cell would take the last column: with span 3
                        // and types A, B, A gives line and stop at positions 0 and 1, then for B
                        // (2 + 1) % 3 == 0, so an empty cell fills position 2 and B's section
                        // starts the next row at 3. With span 1 every section gets one.
                        itemTypes += VIEW_TYPE_EMPTY
                        // The padding entry still adds a model so viewModels stays aligned with
                        // itemTypes; nothing is bound to it.
                        models += sample
                    }
                    itemTypes += VIEW_TYPE_LINE
                    models += sample
                    itemTypes += VIEW_TYPE_STOP
                    models += sample
                }
            }
        }
        this.itemTypes = itemTypes
        viewModels = models
    }



    /**
     * Only the dispatcher is given, with no Job, so the collectors launched in onBindViewHolder
     * are cancelled only through each holder's clicksJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
    override fun getItemCount() = itemTypes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = viewModels[position]

        when (holder) {
            is CellStopViewHolder -> {
                // Each bind starts two collectors on the cell's flows, and they relay into the
                // adapter-wide flows; rebinding the same cell cancels the earlier ones.
                with(holder.binding.lineWarningView) {
                    setData(vm.getLineVM())
                    // Cancelling before starting new collectors keeps a recycled holder from
                    // relaying clicks for the line it showed before.
                    holder.clicksJob?.cancel()
                    val clicksScope = CoroutineScope(this@LineAdapter.coroutineContext + Job().also { holder.clicksJob = it })
                    issueClicks
                        .onEach { _issueClicks.emit(it) }
                        .launchIn(clicksScope)
                    accessClicks
                        .onEach { _accessClicks.emit(Unit) }
                        .launchIn(clicksScope)
                }
            }
            is CellLineSectionViewHolder -> {
                holder.binding.apply {
                    imageLineType.apply {
                        contentDescription = vm.typeDescription
                        setImageResource(vm.typeResource)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than line or empty, including VIEW_TYPE_STOP, gets a stop cell.
        return when (viewType) {
            VIEW_TYPE_LINE -> CellLineSectionViewHolder(
                CellLineSectionBinding.inflate(inflater)
            )
            VIEW_TYPE_EMPTY -> EmptyCellViewHolder(
                CellEmptyBinding.inflate(inflater)
            )
            else -> CellStopViewHolder(
                CellStopPointBinding.inflate(inflater)
            )
        }
    }
    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }
}
