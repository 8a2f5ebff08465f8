package fr.selberex.android.passeasy.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import fr.selberex.android.R
import fr.selberex.android.passeasy.presentation.models.basket.BasketViewModel

/**
 * The basket: the chosen product with its quantity (+ / -), the total and the checkout button.
 */
class BasketFragment : Fragment() {

    private var basketViewModel: BasketViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_rce_basket, container, false)
        val viewModel = basketViewModel ?: return view
        val state = viewModel.basketState.value ?: return view
        val basket = state.basket
        val item = inflater.inflate(R.layout.rce_saleable_basket_item, view.findViewById<ViewGroup>(R.id.rce_basket_ticket_container), true)
        item.findViewById<TextView>(R.id.rce_saleables_item_title)?.text = basket.saleable?.label?.resolveString(requireContext())
        item.findViewById<TextView>(R.id.rce_saleables_item_price)?.text = "%.2f €".format(basket.saleable?.getAmount() ?: 0.0)
        item.findViewById<TextView>(R.id.rce_saleables_item_quantity)?.text = basket.orderQuantity.toString()
        view.findViewById<TextView>(R.id.rce_basket_total)?.text = "%.2f €".format(basket.totalAmount ?: 0.0)
        item.findViewById<ImageView>(R.id.rce_saleables_item_icon)?.apply {
            isEnabled = state.canAdd
            setImageResource(if (state.canAdd) R.drawable.plus else R.drawable.plus_disabled)
            setOnClickListener { viewModel.reloadBasket() }
        }
        item.findViewById<ImageView>(R.id.rce_saleables_item_icon2)?.apply {
            isEnabled = state.canDelete
            setImageResource(if (state.canDelete) R.drawable.minus else R.drawable.minus_disabled)
            setOnClickListener { viewModel.updateBasket() }
        }
        view.findViewById<View>(R.id.rce_basket_btn_checkout)?.apply {
            isEnabled = !state.proccessing && basket.orderQuantity > 0
            setOnClickListener { viewModel.startPayment() }
        }
        return view
    }

    companion object {
        fun newInstance(basketViewModel: BasketViewModel): BasketFragment =
            BasketFragment().apply { this.basketViewModel = basketViewModel }
    }
}
