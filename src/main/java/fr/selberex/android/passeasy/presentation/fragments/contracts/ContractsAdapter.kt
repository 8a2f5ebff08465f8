/*
 * Shows a list of contracts as cards in a RecyclerView, using a bare view-binding cell for
 * external contracts and a detailed card for all others. Each detailed card is filled by bind()
 * according to the contract's validity type, which decides whether the travel balance, the
 * validity line, a warning icon or a renewal button appear. Open and closed state lives in one
 * BooleanArray that every holder reads. Tapping a card calls updateSelection, which flips the
 * array and notifies the changed rows, and their rebind then shows or hides the detail section.
 * Renewal taps are passed to the listener along with the contract bound to that row.
 */
package fr.selberex.android.passeasy.presentation.fragments.contracts

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.selberex.android.R
import fr.selberex.android.databinding.CellContractExternalBinding
import fr.selberex.android.extension.isTrue
import fr.selberex.android.passeasy.domain.entities.Contract
import fr.selberex.android.passeasy.domain.entities.HasLabelAndValidity
import fr.selberex.android.passeasy.domain.entities.ValidityTypeEnum

/**
 * Every element of contracts must be a Contract at runtime, because getItemViewType and bind()
 * both cast to it. hasSameContract applies to every row: when true, no DEMARRE row offers renewal.
 */
internal class ContractsAdapter(
    private val contracts: List<HasLabelAndValidity>,
    private val renewalListener: RenewalListener,
    private val hasSameContract: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Variable used to know which contract is selected and displays as opened
    private val selected = BooleanArray(contracts.size)

    // Method used to update the selected contract position
    private fun updateSelection(position: Int) {
        // Do a loop to keep only active one
        for (i in selected.indices) {
            // Keeps at most one card open, and tapping the open card closes it. For example, with
            // [false, true, false], tapping 2 sets index 1 to false and index 2 to true and
            // notifies both rows. Tapping 1 instead sets index 1 to false, which leaves all cards
            // closed.
            val isSelected = selected[i]
            selected[i] = i == position && !isSelected
            // Only rows whose flag actually changed are notified, so unchanged rows are not
            // rebound.
            if (selected[i] != isSelected) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * onBindViewHolder never binds this holder, so its content comes from the inflated layout
     * alone.
     */
    internal inner class ExternalContractViewHolder(val binding: CellContractExternalBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    /**
     * Every child view is looked up once, when the holder is created, and is reused on each rebind
     * of a recycled holder.
     */
    internal inner class ContractViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val titleLabel =
            view.findViewById<TextView>(R.id.rce_contracts_item_contract_label)
        private val cardWrapper =
            view.findViewById<View>(R.id.rce_contracts_item_card_wrapper)
        private val detailWrapper =
            view.findViewById<View>(R.id.rce_contracts_item_detail_wrapper)
        private val saleDate =
            view.findViewById<TextView>(R.id.rce_contracts_item_detail_footer_date)
        private val priceText =
            view.findViewById<TextView>(R.id.rce_contracts_item_detail_footer_price)
        private val travelsWrapper =
            view.findViewById<View>(R.id.rce_contracts_item_travels_wrapper)
        private val validityWrapper =
            view.findViewById<View>(R.id.rce_contracts_item_validity_wrapper)
        private val validityLabel =
            view.findViewById<TextView>(R.id.rce_contracts_item_validity_label)
        private val validityDate =
            view.findViewById<TextView>(R.id.rce_contracts_item_validity_date)
        private val travelsBalance =
            view.findViewById<TextView>(R.id.rce_contracts_item_travels_solde)
        private val expirationText =
            view.findViewById<TextView>(R.id.textView_expiration)
        private val descriptionText =
            view.findViewById<TextView>(R.id.rce_contracts_item_description)
        private val complementText =
            view.findViewById<TextView>(R.id.rce_contracts_item_complement)
        private val alertText =
            view.findViewById<TextView>(R.id.textView_alert)
        private val renewalButton =
            view.findViewById<TextView>(R.id.rce_contract_item_renewal_btn)
        private val expirationWarning =
            view.findViewById<ImageView>(R.id.rce_contract_expiration_warning)
        private val priceLabel =
            view.findViewById<TextView>(R.id.rce_contracts_price_label)

        // Method used to bind our element to correct value given from our list
        fun bind() {
            val context = titleLabel.getContext()
            // The cast throws ClassCastException if the element at this position is not a
            // Contract.
            val contract = contracts[getPosition()] as Contract

            titleLabel.setText(contract.label.resolveString(view.context))
            saleDate.setText(contract.saleDateFormatted)
            val priceAmount = contract.priceAmount
            if (priceAmount != null) {
                priceText.visibility = View.VISIBLE
                // The amount is divided by 100 and shown with two decimals, so 1250 becomes
                // "12.50€". String.format uses the default locale, so the separator may be a
                // comma, as in "12,50€".
                priceText.text = String.format("%.2f", priceAmount / 100.0) + "€"
                priceLabel.visibility = View.VISIBLE
            } else {
                priceText.visibility = View.GONE
                priceLabel.visibility = View.GONE
            }
            // Description mapping
            descriptionText.setText(contract.descriptionLong.resolveString(view.context))
            alertText.setText(contract.alert.resolveString(view.context))
            // The alert is resolved a second time. The view is VISIBLE only when isTrue() holds
            // for the non-empty check, so an empty alert hides it.
            alertText.visibility =
                contract.alert.resolveString(view.context)?.isNotEmpty().isTrue().let {
                    if (it)
                        View.VISIBLE
                    else
                        View.GONE
                }
            complementText.setText(contract.complement.resolveString(view.context))
            // Same rule as for the alert: an empty complement text hides its view.
            complementText.visibility =
                contract.complement.resolveString(view.context)?.isNotEmpty().isTrue().let {
                    if (it)
                        View.VISIBLE
                    else
                        View.GONE
                }
            // Set labels, colors and visibility according to the validity type
            when (contract.validityType) {
                // A hybrid contract shows the travel balance and an expiration line in place of
                // the validity block. A missing end date gives the HTML "not started" text, and
                // otherwise the validity label is followed by a space and the formatted date.
                ValidityTypeEnum.HYBRID -> {
                    travelsWrapper.visibility = View.VISIBLE
                    travelsBalance.text = contract.sold.toString()
                    expirationText.setTextColor(
                        getView().getResources().getColor(R.color.light_black)
                    )
                    val textToDisplay: CharSequence = if (contract.validityEndDate == null)
                        Html.fromHtml(
                            getView().getResources()
                                .getText(R.string.rce_abonnement_not_started_label) as String?
                        )
                    else
                        String.format(
                            "%s %s",
                            context.getString(R.string.validity_short_label),
                            contract.formatValidityDate("", "", "")
                        )
                    expirationText.text = textToDisplay
                    validityWrapper.visibility = View.GONE
                }

                // The neutral state (black text, no warning, no button) is set first. A recycled
                // holder that last showed a renewable row therefore drops its pink colors, unless
                // the check below sets them again.
                ValidityTypeEnum.DEMARRE -> {
                    travelsWrapper.visibility = View.GONE
                    validityWrapper.visibility = View.VISIBLE
                    validityLabel.visibility = View.VISIBLE
                    validityLabel.setText(
                        getView().getResources().getText(R.string.validity_short_label)
                    )
                    validityDate.text = contract.formatValidityDate("", "", "")
                    expirationWarning.visibility = View.GONE
                    renewalButton.visibility = View.GONE
                    validityLabel.setTextColor(
                        getView().getResources().getColor(R.color.light_black)
                    )
                    validityDate.setTextColor(
                        getView().getResources().getColor(R.color.light_black)
                    )
                    // The renewal button and pink warning only appear when renewable and no same
                    // contract exists; otherwise the button stays hidden.
                    if (contract.isRenewable() && !hasSameContract) {
                        renewalButton.visibility = View.VISIBLE
                        // The lambda captures this bind's contract, so the listener receives the
                        // contract shown when the holder was last bound.
                        renewalButton.setOnClickListener(View.OnClickListener { view: View ->
                            renewalListener.onRenewalRequested(
                                contract
                            )
                        })
                        expirationWarning
                            .setVisibility(View.VISIBLE)
                        validityLabel.setTextColor(
                            getView().getResources()
                                .getColor(R.color.dark_pink)
                        )
                        validityDate
                            .setTextColor(
                                getView().getResources()
                                    .getColor(R.color.dark_pink)
                            )
                    }
                }

                // A balance-only contract shows the remaining count from sold and hides the
                // validity block, the button and the warning.
                ValidityTypeEnum.SOLDE -> {
                    travelsWrapper.visibility = View.VISIBLE
                    validityWrapper.visibility = View.GONE
                    travelsBalance.text = contract.sold.toString()
                    renewalButton.visibility = View.GONE
                    expirationWarning.visibility = View.GONE
                }

                // Here the date view carries the "not started" HTML text, and the validity label
                // is hidden.
                ValidityTypeEnum.NONDEMARRE -> {
                    travelsWrapper.visibility = View.GONE
                    validityWrapper.visibility = View.VISIBLE
                    validityDate
                        .setTextColor(
                            getView().getResources().getColor(R.color.light_black)
                        )
                    validityDate.text = Html.fromHtml(
                        getView().getResources()
                            .getText(R.string.rce_abonnement_not_started_label) as String?
                    )
                    renewalButton.visibility = View.GONE
                    validityLabel.visibility = View.GONE
                    expirationWarning.visibility = View.GONE
                }

                else -> {
                    // Any other validity type hides both information blocks and the warning.
                    travelsWrapper.visibility = View.GONE
                    validityWrapper.visibility = View.GONE
                    expirationWarning.visibility = View.GONE
                }
            }
            // The position is read at click time rather than bind time, because the row may have
            // moved. NO_POSITION is skipped because it means the holder no longer has a valid
            // adapter position.
            cardWrapper.setOnClickListener { view ->
                if (getPosition() != RecyclerView.NO_POSITION) {
                    updateSelection(getPosition())
                }
            }
            // updateSelection's notifyItemChanged triggers a rebind of the row, and this line then
            // turns the new flag into the detail section's visibility.
            detailWrapper.visibility = if (selected[getPosition()]) View.VISIBLE else View.GONE
        }

        /**
         * These accessors return the holder's own views. Changes made through them last only until
         * the next bind(), which sets the title, sale date, description, complement and alert
         * again.
         */
        fun getTitleTextView(): TextView {
            return titleLabel
        }

        fun getSaleDate(): TextView {
            return saleDate
        }

        fun getDescription(): TextView {
            return descriptionText
        }

        fun getComplement(): TextView {
            return complementText
        }
        fun getAlert(): TextView {
            return alertText
        }

        /**
         * Used inside bind() to reach resources for colors and strings.
         */
        fun getView(): View {
            return view
        }
    }

    // Method used to know which viewholder to display according to viewType
    override fun getItemViewType(position: Int): Int {
        // The external flag alone picks the layout, so a list mixing both kinds produces two pools
        // of recycled holders.
        val contract = contracts[position]
        val isExternal = (contract as Contract).isExternal()
        return if (isExternal) ViewType.External.value else ViewType.Contract.value
    }

    // Function to get the size of our datas
    override fun getItemCount(): Int {
        // This also bounds the positions used to index selected, since both sizes come from the
        // same list.
        return contracts.size
    }

    // Binds the contract view holders, external ones need no binding
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only detailed cards are filled. An external holder that is rebound keeps its inflated
        // layout unchanged.
        if (holder is ContractViewHolder) {
            holder.bind()
        }
    }

    // Needed to initialize our ViewHolder with ids from our custom layout
// ViewHolder will loading those ids
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any viewType other than External's value falls through to the detailed card.
        return if (viewType == ViewType.External.value) {
            val bindingExternal = CellContractExternalBinding.inflate(
                LayoutInflater.from(parent.getContext())
            )
            ExternalContractViewHolder(bindingExternal)
        } else {
            // attachToRoot is false because RecyclerView attaches the item view itself. Passing
            // the parent still lets the layout's own size params apply.
            val itemView: View = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rce_contract_valid_item, parent, false)
            ContractViewHolder(itemView)
        }
    }

    // Enum to determine the view type needed for this position in our list
    private enum class ViewType(value: Int) {
        /**
         * These values are what getItemViewType returns and what onCreateViewHolder compares
         * against. Contract is 0 and External is 1.
         */
        Contract(0), External(1);

        val value: Int

        init {
            // Stores the constructor argument in value, the property read by the adapter methods.
            this.value = value
        }
    }
}
