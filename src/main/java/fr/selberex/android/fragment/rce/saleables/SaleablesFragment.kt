/*
 * Shows the saleables of the view model's SaleablesState in a RecyclerView, or an alternative
 * container when there are none. The view model must be handed in through createInstance before
 * the view is created. Each state emission swaps in a new SaleablesAdapter, so any expanded row is
 * reset. Selecting a saleable stores it in the view model and then opens BasketActivity.
 */
package fr.selberex.android.fragment.rce.saleables

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.R
import fr.selberex.android.passeasy.domain.entities.Saleable
import fr.selberex.android.passeasy.presentation.activities.BasketActivity
import fr.selberex.android.passeasy.presentation.models.saleables.SaleablesState
import fr.selberex.android.passeasy.presentation.models.saleables.SaleablesViewModel

class SaleablesFragment : Fragment() {

    /**
     * Null unless set by createInstance; when it is null the safe-call chain skips observing, and
     * the inflated layout is left as it is.
     */
    var saleablesViewModel: SaleablesViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_rce_saleables, container, false)
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        saleablesViewModel?.saleablesState?.observe(viewLifecycleOwner, Observer<SaleablesState?> {
            // A null state and a null or empty saleables list both lead to the alternative
            // container.
            if (it?.saleables.isNullOrEmpty()) {
                view.findViewById<RecyclerView>(R.id.rce_saleables_recycler_view).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.saleables_card_full_container).visibility = View.VISIBLE
            } else {
                view.findViewById<LinearLayout>(R.id.saleables_card_full_container).visibility = View.GONE
                view.findViewById<RecyclerView>(R.id.rce_saleables_recycler_view).run {
                    this.visibility = View.VISIBLE
                    this.adapter = SaleablesAdapter(it, object : SelectSaleableListener {
                        override fun onSaleableSelected(saleable: Saleable) {
                            // The selection is recorded before the basket screen is started.
                            saleablesViewModel?.selectSaleable(saleable)
                            val intent = Intent(activity, BasketActivity::class.java)
                            startActivity(intent)
                        }
                    })
                }
            }
        })
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        fun createInstance(saleablesViewModel: SaleablesViewModel): SaleablesFragment {
            return SaleablesFragment().apply {
                this.saleablesViewModel = saleablesViewModel
            }
        }
    }
}
