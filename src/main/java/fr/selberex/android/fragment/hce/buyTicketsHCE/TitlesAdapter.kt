/*
 * Shows a list of CellVM items as three kinds of rows: section headers, tariff title cells and a
 * buy-contract row. getItemViewType maps each item to a code (0, 1 or 2), onCreateViewHolder
 * builds the matching holder from that code, and onBindViewHolder fills whichever holder it
 * receives. Clicks on tariff cells and on the buy-contract row are collected in the adapter's own
 * coroutine scope and published through two read-only shared flows. The layout field is shared by
 * all title cells and tracks the one expanded cell.
 */
package fr.selberex.android.fragment.hce.buyTicketsHCE

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.R
import fr.selberex.android.databinding.CellHceBuyContractBinding
import fr.selberex.android.databinding.CellHceSectionTitlesBinding
import fr.selberex.android.databinding.CellHceTitlesBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.emitTo
import fr.selberex.android.extension.hide
import fr.selberex.android.ui.CellVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

class TitlesAdapter(val items: MutableList<CellVM> = mutableListOf()): RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {
    /**
     * Collectors launched in this scope run on the main thread, where view changes are allowed.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
    
    /**
     * MotionLayout of the currently expanded title cell, or null when none is expanded.
     */
    private var layout: MotionLayout? = null
    /**
     * These flows have no replay, so a click emitted while nothing collects the public flows is
     * lost.
     */
    private val titleSelections = MutableSharedFlow<TariffCellVM>()
    private val buyContractClicks = MutableSharedFlow<Unit>()
    val sharedTitleSelected = titleSelections.asSharedFlow()
    val sharedOnCLickBuyContract = buyContractClicks.asSharedFlow()

    private fun bindBuyContract(holder: BuyContractViewHolder?) {
        if (holder == null) return

        // Every bind of this row starts another click collector in the adapter scope.
        holder.itemView.clicks().emitTo(buyContractClicks).launchIn(this)
    }

    inner class TitlesViewHolder(val binding: CellHceTitlesBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(cellVm: TariffCellVM?) {
            binding.imageExpand.hide()
            // mapNotNull drops clicks on a cell bound without a TariffCellVM, so only real tariffs
            // reach titleSelections.
            binding.root.clicks().mapNotNull { cellVm }.emitTo(titleSelections).launchIn(this@TitlesAdapter)

            // Collapse the currently expanded cell and expand this one, unless it was already the expanded one
            binding.imageExpand.clicks().onEach {
                layout?.transitionToStart()
                if (binding.motion != layout) {
                    binding.motion?.transitionToEnd()
                }

                // Toggles the expanded cell. Tapping A sets layout to A; tapping B collapses A and
                // sets it to B; tapping B again collapses B and sets it to null.
                layout = if (binding.motion != layout) binding.motion else null
            }.launchIn(this@TitlesAdapter)

            binding.root.context?.run {
                binding.titleLabel.text = cellVm?.title?.resolveString(this)
                binding.description.text = Html.fromHtml(cellVm?.description?.resolveString(this))
                binding.complement.text = cellVm?.complement?.resolveString(this)
                // A null complement leaves the text empty, so the view is removed from the layout.
                binding.complement.visibility = if (binding.complement.text.isNotEmpty()) View.VISIBLE else View.GONE
                // Picks the format string by whether the unit text contains "jour", for example
                // "30 jours" uses validity_duration.
                val valueUnitRes = if (cellVm?.valueUnit?.contains("jour") == true) R.string.validity_duration else R.string.number_of
                val valueUnit = String.format(getString(valueUnitRes), cellVm?.valueUnit)
                binding.valueUnit.text = valueUnit
                binding.unit.text = cellVm?.unit
            }

            val price = cellVm?.price ?: 0.0
            // Price is in cents and is formatted with the default locale's decimal separator, so
            // 1250.0 becomes "12.50€" or "12,50€".
            binding.price.text = String.format("%.2f€", price / 100)

            binding.price2.text = String.format("%.2f€", (cellVm?.price ?: 0.0) / 100)
        }
    }

    class SectionViewHolder(val binding: CellHceSectionTitlesBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(sectionVm: TariffSectionCellVM?) {
            // Falls back to R.string.empty when the item or its resource is null.
            binding.textViewTitle.setText(sectionVm?.res ?: R.string.empty)
        }
    }

    class BuyContractViewHolder(val binding: CellHceBuyContractBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * These codes must match the ones in onCreateViewHolder. Any item that is neither a section
     * nor a buy-contract item gets code 1 and is shown as a title cell.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is TariffSectionCellVM -> 0
            is BuyContractCellVM -> 2
            else -> 1
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only the cast that matches the holder's class succeeds, so exactly one bind runs and the
     * others do nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? TitlesViewHolder)?.bind(items[position] as? TariffCellVM)
        (holder as? SectionViewHolder)?.bind(items[position] as? TariffSectionCellVM)
        bindBuyContract(holder as? BuyContractViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> SectionViewHolder(CellHceSectionTitlesBinding.inflate(LayoutInflater.from(parent.context)))
            2 -> BuyContractViewHolder(CellHceBuyContractBinding.inflate(LayoutInflater.from(parent.context)))
            else -> TitlesViewHolder(CellHceTitlesBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }
}
