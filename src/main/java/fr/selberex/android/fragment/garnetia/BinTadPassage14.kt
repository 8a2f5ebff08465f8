/*
 * Collector that, each time a Boolean arrives, sets the cell's alert button icon from the view
 * model's notified state and then hides the down arrow.
 */
package fr.selberex.android.fragment.garnetia

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.CellPassageTadItemBinding
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class BinTadPassage14(private val binding: CellPassageTadItemBinding, private val context: Context, private val model: TadArrivalViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted value is ignored: true from isNotified() picks the yellow icon, and false
        // picks the default one.
        when (model.isNotified()) {
            true -> {
                binding.alertButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notifications_yellow))
            }

            false -> {
                binding.alertButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_notifications))
            }
        }
        binding.arrowDown.visibility = View.GONE
    }
}
