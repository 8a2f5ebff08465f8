/*
 * Collector used as a plain trigger: each Unit emission reads the view model's notified state
 * again and sets the alert button to the yellow icon when it is true, or the default icon when it
 * is false.
 */
package fr.selberex.android.fragment.garnetia

import android.content.Context
import androidx.core.content.ContextCompat
import app.databinding.CellPassageTadItemBinding
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class BinTadPassage19(private val binding: CellPassageTadItemBinding, private val context: Context, private val model: TadArrivalViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        when (model.isNotified()) {
            true -> {
                binding.alertButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notifications_yellow))
            }

            false -> {
                binding.alertButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_notifications))
            }
        }
    }
}
