/*
 * Shows a purchase history list made of month header rows and purchase rows, and exports a row's
 * receipt as a PDF when the row is tapped. The adapter picks the view type from the CellVM
 * subtype, inflates the matching binding-backed holder and casts the item when binding it. The
 * adapter is its own main-thread coroutine scope, and each purchase row runs its click collectors
 * in a job that lasts until the next bind. One isExporting flag is shared by all rows, so a tap on
 * any row blocks exports from every row for two seconds.
 */
package fr.selberex.android.fragment.hce.history

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.R
import fr.selberex.android.databinding.CellHistoricItemBinding
import fr.selberex.android.databinding.RceProfilCategoryValidItemBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.formatDate
import fr.selberex.android.ui.CellVM
import fr.selberex.android.utils.InvoicePdfGenerator
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class HcePurchaseHistoryAdapter(
    private var items: List<CellVM>,
    private val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {

    /**
     * Set by a click that passes the filter and cleared by the timer collector, so taps on any row
     * during that window are dropped.
     */
    private var isExporting = false

    private val itemViewType = 1
    private val sectionViewType = 2

    /**
     * The context holds no Job, so collectors started here stop only when their holder's bind job
     * is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Only MonthSectionCellVM maps to the section type, so every other item must be a
     * PurchaseHistoryCellVM to pass the cast in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is MonthSectionCellVM -> sectionViewType
            else -> itemViewType
        }

    override fun getItemCount(): Int =
        items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryTitleViewHolder) {
            // The holder class follows the view type, so each cast matches the subtype checked in
            // getItemViewType.
            holder.bind(items[position] as PurchaseHistoryCellVM, this, activity)
        }
        if (holder is SectionViewHolder) {
            holder.bind(items[position] as MonthSectionCellVM)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            sectionViewType -> SectionViewHolder(
                RceProfilCategoryValidItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> HistoryTitleViewHolder(
                CellHistoricItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    class SectionViewHolder(val binding: RceProfilCategoryValidItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MonthSectionCellVM) {
            binding.subtitleValid.setTextColor(
                binding.root.resources.getColor(R.color.light_black)
            )
            // Formats the date as the full month name and year, then capitalises the first letter
            // for locales whose month names are lowercase. A null date gives empty text.
            binding.subtitleValid.text =
                item.date?.formatDate("MMMM yyyy").orEmpty().capitalize(Locale.getDefault())
        }
    }

    inner class HistoryTitleViewHolder(val binding: CellHistoricItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        /**
         * Parent of this row's click collectors. It is replaced on every bind.
         */
        private var bindJob: Job? = null

        fun bind(item: PurchaseHistoryCellVM, scope: CoroutineScope, activity: Activity) {
            with(binding) {
                textViewLabel.text = item.label
                textViewPurchaseDate.text = item.date?.formatDate(
                    this.root.resources.getString(R.string.purchase_date_label_format)
                )

                // Each bind starts new collectors in a per-bind scope on the main dispatcher; the
                // previous bind's scope is cancelled first, so a recycled holder keeps only one set.
                bindJob?.cancel()
                val job = Job().also { bindJob = it }
                val bindScope = scope + job
                // Replay 1 with eager start lets both collectors below share one click listener,
                // so each tap reaches the timer and the export path.
                val clicks = root.clicks()
                    .shareIn(bindScope, SharingStarted.Eagerly, 1)
                // Allow a new export two seconds after each click
                clicks.onEach {
                    // This runs for every tap, including taps filtered out below, so each tap ends
                    // with a reset two seconds later.
                    delay(2_000)
                    isExporting = false
                }
                    .flowOn(Dispatchers.IO)
                    .collectIn(bindScope)
                clicks
                    .filterNot { isExporting }
                    .onEach {
                        // The flag is set before the permission check, so a denied permission also
                        // blocks taps until the timer clears it.
                        isExporting = true
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // When permission is missing, only the request is made with request
                            // code 0. No PDF is produced for this tap, so the user must tap again
                            // later. Below API 23 a tap only sets the flag.
                            if (context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                                ActivityCompat.requestPermissions(
                                    activity,
                                    arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    0
                                )
                            } else {
                                InvoicePdfGenerator().generatePdf(item.receipt, context, false)
                            }
                        }
                    }
                    .collectIn(bindScope)
            }
        }
    }
}
