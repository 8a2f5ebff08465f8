/*
 * Adapter that shows each contract's resolved label and validity text in an rce_contract_item row.
 * Each item is hard-cast to Contract when bound, so any other HasLabelAndValidity throws
 * ClassCastException. The validity line is built by Contract.formatValidity from three string
 * resources read at bind time.
 */
package fr.selberex.android.passeasy.presentation.fragments.contracts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.R
import fr.selberex.android.passeasy.domain.entities.Contract
import fr.selberex.android.passeasy.domain.entities.HasLabelAndValidity

class ExpiredContractsRecyclerView(contractsList: List<HasLabelAndValidity>) :
    RecyclerView.Adapter<ExpiredContractsRecyclerView.ViewHolder>() {

    /**
     * Kept as given; nothing in the adapter replaces it.
     */
    private var contracts: List<HasLabelAndValidity> = contractsList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rce_contract_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return contracts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contract = contracts[position] as Contract
        val subscriptionNoStart = holder.itemView.resources.getString(R.string.rce_subscription_not_started)
        val validityPrefix = holder.itemView.resources.getString(R.string.rce_validity_prefix)
        val balancePrefix = holder.itemView.resources.getString(R.string.passeasy_solde_restant)
        holder.label.text = contract.label.resolveString(holder.view.context)
        holder.validity.text = contract.formatValidity(subscriptionNoStart, validityPrefix, balancePrefix)
    }

    class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        var label: TextView = view.findViewById(R.id.fragment_rce_contract_label)
        var validity: TextView = view.findViewById(R.id.fragment_rce_validity_label)
        /**
         * Kept so onBindViewHolder has a context for resolving the label.
         */
        val view = view
    }
}
