/*
 * Shows the contracts screen: two buttons use click listeners supplied from outside, and a list of
 * contracts comes from the view model's contractsState flow. Each emitted state switches between a
 * RecyclerView of contracts and a container shown when there are no contracts. Asking to renew an
 * item selects that contract in the view model, then opens SaleablesActivity with the "Renewal"
 * extra set to true. The public fields are only read in onCreateView, so they must be set first,
 * normally through Factory.create.
 */
package fr.selberex.android.passeasy.presentation.fragments.contracts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.R
import fr.selberex.android.fragment.rce.contracts.ContractsViewModel
import fr.selberex.android.passeasy.domain.entities.Contract
import fr.selberex.android.passeasy.domain.entities.HasLabelAndValidity
import fr.selberex.android.passeasy.presentation.activities.SaleablesActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ContractsFragment : Fragment() {

    var listenerNewCard: View.OnClickListener? = null
    var listenerChargeCard: View.OnClickListener? = null
    var contractsViewModel: ContractsViewModel? = null
    /**
     * Fixed list height in pixels, used only when more than two contracts are displayed.
     */
    var height = 0

    /**
     * Latest displayed list from the flow; it feeds the adapter, while state.contracts decides
     * visibility and label grouping.
     */
    private var contractsDisplayed: List<HasLabelAndValidity> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_rce_contracts, container, false)

        val newCardBtn = v.findViewById<Button>(R.id.rce_contracts_change_carte_btn)
        // A null listener leaves the button with no click handling.
        newCardBtn.setOnClickListener(listenerNewCard)
        val chargeCardBtn = v.findViewById<Button>(R.id.rce_contracts_recharge_carte_btn)
        chargeCardBtn.setOnClickListener(listenerChargeCard)

        // Every emission rebuilds the adapter; collection runs in the view's lifecycleScope,
        // so it ends when this view is destroyed.
        contractsViewModel?.contractsState
            ?.onEach { state ->
                contractsDisplayed = state.contractsDisplayed
                if (state.contracts.isNotEmpty()) {
                    // Entries that are not Contract become null, so they share one null label key
                    // below.
                    val contractList = state.contracts.map { it as? Contract }
                    // Groups contracts by their label resolved to text; for example three
                    // contracts where two resolve to the same label give two keys, so
                    // contractIdenticalTypes becomes true.
                    val map = contractList.groupBy { it?.label?.resolveString(requireContext()) }
                    // Several contracts share the same label
                    val contractIdenticalTypes = map.keys.size != state.contracts.size
                    v.findViewById<LinearLayout>(R.id.contracts_container).also {
                        it.visibility = View.GONE
                    }
                    val contractsRecyclerView =
                        v.findViewById<RecyclerView>(R.id.rce_contracts_recycler_view)
                    contractsRecyclerView.visibility = View.VISIBLE
                    // A new adapter is built on every emission, so the list always reflects the
                    // latest state.
                    contractsRecyclerView.adapter = ContractsAdapter(contractsDisplayed,
                        renewalListener = object : RenewalListener {
                            override fun onRenewalRequested(contract: Contract) {
                                // The selection is stored in the view model before
                                // SaleablesActivity starts, and the extra marks the launch as a
                                // renewal.
                                contractsViewModel?.selectContract(contract)
                                val intent = Intent(activity, SaleablesActivity::class.java)
                                intent.putExtra("Renewal", true)
                                startActivity(intent)
                            }
                        },
                        hasSameContract = contractIdenticalTypes
                    )
                    val layoutParams = contractsRecyclerView.layoutParams
                    layoutParams.height =
                        if (state.contractsDisplayed.size == 2 || state.contractsDisplayed.size <= 1) {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            height
                        }
                    contractsRecyclerView.layoutParams = layoutParams
                } else {
                    // No contracts: hide the list and show the empty-state container instead.
                    val contractsRecyclerView = v.findViewById<RecyclerView>(R.id.rce_contracts_recycler_view)
                    contractsRecyclerView.visibility = View.GONE
                    v.findViewById<LinearLayout>(R.id.contracts_container).also { layout ->
                        layout.visibility = View.VISIBLE
                    }
                }
            }?.launchIn(viewLifecycleOwner.lifecycleScope)

        return v
    }

    companion object Factory {
        /**
         * Builds the fragment and copies the listeners, view model and height into its fields,
         * which onCreateView reads when the view is first created.
         */
        fun create(
            listenerNewCard: View.OnClickListener,
            listenerChargeCard: View.OnClickListener,
            contractsViewModel: ContractsViewModel,
            height: Int): ContractsFragment {
            val contractsFragment = ContractsFragment()
            contractsFragment.listenerNewCard = listenerNewCard
            contractsFragment.listenerChargeCard = listenerChargeCard
            contractsFragment.contractsViewModel = contractsViewModel
            contractsFragment.height= height
            return contractsFragment
        }
    }
}
