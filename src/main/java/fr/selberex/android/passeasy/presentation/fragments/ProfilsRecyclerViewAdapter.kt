package fr.selberex.android.passeasy.presentation.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.R
import fr.selberex.android.databinding.RceProfilCategoryExpiredItemBinding
import fr.selberex.android.databinding.RceProfilCategoryValidItemBinding
import fr.selberex.android.databinding.RceProfilEmptyItemBinding
import fr.selberex.android.passeasy.domain.entities.HasLabelAndValidity
import fr.selberex.android.passeasy.domain.entities.Profil

/**
 * The card's rights: a "valid" section, then an "expired" one; an empty section shows the empty
 * row.
 */
class ProfilsRecyclerViewAdapter(
    private val profils: List<HasLabelAndValidity>,
    private val invalidProfils: List<HasLabelAndValidity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rows: List<Any> =
        listOf<Any>(VALID) + profils.ifEmpty { listOf(EMPTY) } + listOf(EXPIRED) + invalidProfils.ifEmpty { listOf(EMPTY) }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        VALID -> 0
        EXPIRED -> 1
        EMPTY -> 2
        else -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            0 -> RceProfilCategoryValidItemBinding.inflate(inflater, parent, false).root
            1 -> RceProfilCategoryExpiredItemBinding.inflate(inflater, parent, false).root
            2 -> RceProfilEmptyItemBinding.inflate(inflater, parent, false).root
            else -> inflater.inflate(R.layout.rce_contract_item, parent, false)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val profil = rows[position] as? Profil ?: return
        val view: View = holder.itemView
        view.findViewById<TextView>(R.id.fragment_rce_contract_label)?.text =
            profil.labelLocalizable?.localize(view.context) ?: profil.label
        view.findViewById<TextView>(R.id.fragment_rce_validity_label)?.text =
            profil.formatLabel("", view.resources.getString(R.string.rce_validity_prefix), "")
    }

    private companion object {
        const val VALID = "valid"
        const val EXPIRED = "expired"
        const val EMPTY = "empty"
    }
}
