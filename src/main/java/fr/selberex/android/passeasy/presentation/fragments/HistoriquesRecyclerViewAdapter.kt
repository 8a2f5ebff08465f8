package fr.selberex.android.passeasy.presentation.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.R
import fr.selberex.android.databinding.CellHistoricItemBinding
import fr.selberex.android.databinding.RceProfilCategoryValidItemBinding
import fr.selberex.android.passeasy.presentation.models.historique.ReceiptsChargedState
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The card's receipts by month: a month row, then that month's receipts; tapping a receipt asks
 * for its PDF.
 */
class HistoriquesRecyclerViewAdapter(
    state: ReceiptsChargedState,
    private val generatePDFListener: GeneratePDFListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rows: List<Any> = state.receiptsGrouped.flatMap { listOf<Any>(it.month) + it.receipts }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position] is String) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) MonthViewHolder(RceProfilCategoryValidItemBinding.inflate(inflater, parent, false))
        else ReceiptViewHolder(CellHistoricItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MonthViewHolder -> holder.binding.subtitleValid.text =
                (rows[position] as String).replaceFirstChar { it.titlecase(Locale.getDefault()) }
            is ReceiptViewHolder -> {
                val receipt = rows[position] as fr.selberex.android.passeasy.domain.entities.Receipt
                val context = holder.binding.root.context
                holder.binding.textViewLabel.text = receipt.label?.resolveString(context)
                holder.binding.textViewPurchaseDate.text = receipt.purchaseDate?.let {
                    SimpleDateFormat(context.getString(R.string.purchase_date_label_format), Locale.getDefault()).format(it)
                }
                holder.binding.root.setOnClickListener { generatePDFListener.onGeneratePdf(it, receipt) }
            }
        }
    }

    class MonthViewHolder(val binding: RceProfilCategoryValidItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ReceiptViewHolder(val binding: CellHistoricItemBinding) : RecyclerView.ViewHolder(binding.root)
}
