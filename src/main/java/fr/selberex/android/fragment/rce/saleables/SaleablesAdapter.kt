/*
 * Turns one SaleablesState into a flat RecyclerView list where header rows (positions listed in
 * typesItemIndex) are each followed by the saleables of the matching entry in typedSaleables.
 * onCreateViewHolder picks the layout by view type, and onBindViewHolder maps a flat position back
 * to a group and an offset within it. expandedStates is shared by all saleable rows, and
 * expandOnly leaves at most one of them marked expanded. Selecting a saleable is passed to the
 * SelectSaleableListener.
 */
package fr.selberex.android.fragment.rce.saleables

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.R
import fr.selberex.android.extension.repairEncoding
import fr.selberex.android.passeasy.presentation.models.saleables.SaleablesState
import java.util.Locale

class SaleablesAdapter(private val state: SaleablesState, private val listener: SelectSaleableListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder builds a header holder for any
     * value other than viewTypeSaleable.
     */
    private val viewTypeSaleable = 1
    private val viewTypeHeader = 2

    // 1 when the item at that position shows its details, 0 otherwise
    private var expandedStates = IntArray(state.count + state.typedSaleables.size)

    // Toggles the given position and collapses every other one
    private fun expandOnly(position: Int) {
        for (i in expandedStates.indices)
            // For example, with four rows and row 2 marked 1, clicking row 2 sets all to 0;
            // clicking it again sets only row 2 to 1.
            expandedStates[i] = if (i == position) if (expandedStates[i] == 1) 0 else 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // A position counts as a header only if it appears in typesItemIndex; every other position
        // is bound as a saleable.
        return if (state.typesItemIndex.contains(position))
            viewTypeHeader
        else
            viewTypeSaleable
    }

    override fun getItemCount(): Int {
        // Each group adds one header row on top of its saleables, so this total must match the
        // size of expandedStates.
        return state.count + state.typedSaleables.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == viewTypeSaleable) {
            // Headers placed at or before this position; the last one is the saleable's type
            val previousTypes = state.typesItemIndex.filter { it <= position }
            // Null when no header sits at or before this position, and then nothing is bound to
            // the holder.
            val typeIndex = previousTypes.lastOrNull()
            typeIndex?.let {
                // Relies on typesItemIndex being ascending and aligned with typedSaleables, e.g.
                // headers [0, 4] and position 6 give group 1 and saleable index 6 - 4 - 1 = 1.
                val type = state.typedSaleables[previousTypes.size - 1]
                val saleable = type.saleables[position - it - 1]
                with(holder as SaleableViewHolder) {
                    // String.format uses the default locale, so the decimal separator can be a
                    // comma; the euro sign is appended after the amount.
                    amount.text = "${String.format("%.2f", saleable.getAmount())}€"
                    contractLabel.text = saleable.label.resolveString(holder.view.context)
                    description.text = saleable.descriptionLong?.localize(holder.view.context)
                    detailPrice.text = "${String.format("%.2f", saleable.getAmount())}€"
                    complement.text = saleable.complement?.localize(holder.view.context)
                    // The complement row is hidden when there is no localized text.
                    complement.visibility = if (complement.text.isNullOrEmpty()) View.GONE else View.VISIBLE

                    selectSaleableAction.setOnClickListener { listener.onSaleableSelected(saleable) }
                    expandImage.setOnClickListener {
                        // position is the value captured at bind time, not the holder's current
                        // adapter position.
                        if (position != RecyclerView.NO_POSITION) {
                            expandOnly(position)
                            // Only the clicked row is rebound here.
                            notifyItemChanged(position)
                        }
                    }
                    // The arrow drawable follows the row's expanded flag, and the tint is then
                    // forced to black either way.
                    if (expandedStates[position] == 1) {
                        detailWrapper.visibility = View.VISIBLE
                        expandImage.setImageDrawable(holder.view.resources.getDrawable(R.drawable.arrow_up_white))
                    } else {
                        detailWrapper.visibility = View.GONE
                        expandImage.setImageDrawable(holder.view.resources.getDrawable(R.drawable.ic_action_expand_short))
                    }
                    expandImage.setColorFilter(Color.BLACK)
                }
            }
        }
        if (getItemViewType(position) == viewTypeHeader) {
            // The header's place in typesItemIndex is also its group index in typedSaleables.
            val type = state.typesItemIndex.indexOf(position)
            val saleablesType = state.typedSaleables[type]
            with(holder as TypeViewHolder) {
                // The localized title goes through repairEncoding, then its first letter is
                // capitalized using the default locale.
                title.text = saleablesType.contractType.title.localize(view.context).repairEncoding()
                    .capitalize(Locale.getDefault())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeSaleable) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rce_saleable_item, parent, false)
            SaleableViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rce_saleables_type_item, parent, false)
            TypeViewHolder(view)
        }
    }

    class SaleableViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val contractLabel = view.findViewById<TextView>(R.id.rce_saleables_item_contract_label)
        val amount = view.findViewById<TextView>(R.id.rce_saleables_item_amount)
        val expandImage = view.findViewById<ImageView>(R.id.rce_saleables_item_expand_action)
        val detailWrapper: View = view.findViewById(R.id.rce_saleables_item_detail_wrapper)
        val description = view.findViewById<TextView>(R.id.rce_saleables_item_description)
        val detailPrice = view.findViewById<TextView>(R.id.rce_saleables_item_detail_footer_price)
        val complement = view.findViewById<TextView>(R.id.rce_saleables_item_complement)
        val selectSaleableAction = view.findViewById<View>(R.id.rce_saleables_item_add_to_basket_action)
    }

    class TypeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.rce_saleables_type_title)
    }
}
