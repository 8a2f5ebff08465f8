/*
 * Renders one ticket card from an HceTicketCellViewModel and lets the user renew it. bind hides
 * the card, stops if the model is null, and otherwise sets margins, fills the texts and switches
 * between the balance area and the renew alert based on needRenew, isRenewable, isUnlimited and
 * hasValidityEndDate. The card acts as its own coroutine scope on the main dispatcher. That scope
 * collects clicks on the renew button, and each click opens HCEActivity with the product id.
 * setLoading is separate from bind and only moves the motion layout between its start and end
 * states.
 */
package fr.selberex.android.fragment.hce.tickets

import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import fr.selberex.android.R
import fr.selberex.android.activity.hce.HCEActivity
import fr.selberex.android.databinding.CellHceTicketsBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.formatDate
import fr.selberex.android.extension.toPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

class TicketsCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), CoroutineScope {

    /**
     * The context holds only the main dispatcher and no Job, so collectors started with
     * launchIn(this) run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * The inflated layout is attached as a child of this card.
     */
    private val binding = CellHceTicketsBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: HceTicketCellViewModel?) {
        // The card is hidden before the null check, so a null model leaves it GONE.
        visibility = View.GONE
        model ?: return

        val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            .apply {
                // Only a bottom margin is set, using 10f converted with toPx and rounded.
                setMargins(0, 0, 0, 10f.toPx().roundToInt())
            }
        setLayoutParams(layoutParams)
        visibility = View.VISIBLE


        // The localized referential title is used first, with the tariff name as the fallback.
        binding.hceTicketsLabel.text = model.label?.string?.localize(binding.root.context) ?: model.labelFallback
        binding.hceTicketsDescription.text = Html.fromHtml(
            (model.description?.string?.localize(binding.root.context) ?: model.descriptionFallback)
        )
        binding.hceTicketsFooterDate.text = model.purchaseDate?.formatDate("dd/MM/yyyy")
        // The price is in units after the model divides cents by 100. For example, 1250 cents
        // gives 12.5, which is shown as "12.50 €" with the decimal separator of the default
        // locale.
        binding.hceTicketsFooterPrice.text = String.format("%.2f \u20ac", model.price)

        binding.hceTicketsComplement.text = if (model.complement != null && model.complement?.string != null) {
            model.complement?.string?.localize(binding.root.context)
        } else null
        // A TextView given null text reads back as empty, so the complement is hidden when the
        // referential has no complement string.
        binding.hceTicketsComplement.isVisible = binding.hceTicketsComplement.text.isNotEmpty()

        binding.textViewAlert.text = if (model.alert != null && model.alert?.string != null) {
            model.alert?.string?.localize(context)
        } else null
        binding.textViewAlert.isVisible = binding.textViewAlert.text.isNotEmpty()

        // needRenew swaps the balance wrapper for the renew alert and the renew button.
        binding.linearLayoutAlertRenew.isVisible = model.needRenew
        binding.hceTicketsSoldeWrapper.isVisible = !model.needRenew

        binding.buttonRenew.isVisible = model.needRenew

        binding.hceTicketsRenewDate.text = model.contractValidityEndDate?.formatDate(context.getString(R.string.simple_date_day_format))

        // && binds tighter than ||, so the label shows for non-renewable products, or for
        // unlimited ones that have an end date.
        binding.textViewRemainingLabel.isVisible = !model.isRenewable || model.isUnlimited && model.hasValidityEndDate

        binding.hceTicketsValidityLabel.isVisible = model.isRenewable || model.isUnlimited

        binding.hceTicketsValidityDate.apply {
            text = model.contractValidityEndDate?.formatDate(context.getString(R.string.simple_date_day_format))
            isVisible = model.isRenewable || model.isUnlimited
        }

        binding.textViewRemaining.apply {
            text = when {
                // Only in this case does remaining return a string resource id, so it is resolved
                // with getString. In the third case remaining is a ticket count and is printed as
                // a number.
                model.isRenewable && model.hasValidityEndDate && !model.isUnlimited -> context.getString(model.remaining)
                model.isRenewable && !model.hasValidityEndDate -> context.getString(R.string.passeasy_subscription_not_started)
                !model.isRenewable || model.isUnlimited -> model.remaining.toString()
                else -> ""
            }

            // Subscription text gets a 100-wide transparent box, while a count gets a 24-wide
            // circle background.
            if (model.isRenewable && !model.isUnlimited) {
                setBackgroundColor(resources.getColor(android.R.color.transparent))
                this.layoutParams.width = 100.0.toPx().toInt()
            } else {
                this.layoutParams.width = 24.0.toPx().toInt()
                background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.rce_black_background_circle,
                    null
                )
            }
            // This overrides the validity date set above. It keeps the end date when one exists
            // and blanks the field for a renewable product with no end date.
            if (model.isRenewable && model.hasValidityEndDate) {
                binding.hceTicketsValidityDate.text = model.contractValidityEndDate?.formatDate(context.getString(R.string.simple_date_day_format))
            } else if (model.isRenewable && !model.hasValidityEndDate) {
                binding.hceTicketsValidityDate.text = context.getString(R.string.empty)
            }
            // The width was changed directly on the existing layoutParams, so a new layout pass is
            // requested to apply it.
            requestLayout()
        }

        binding.buttonRenew.clicks()
            .onEach {
                context.startActivity(Intent(context, HCEActivity::class.java).apply {
                    // The extra carries the tariff id, which is null when the tariff is missing.
                    putExtra("renewProductId", model.productId)
                })
            }.launchIn(this)

        invalidate()
    }

    fun setLoading(isLoading: Boolean) {
        // True moves the motion layout to its end state, and false moves it back to the start
        // state.
        if (isLoading) {
            binding.hceTicketsMotion.transitionToEnd()
        } else {
            binding.hceTicketsMotion.transitionToStart()
        }
    }
}
