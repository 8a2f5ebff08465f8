/*
 * Collector that sets the cell's alert button icon from the emitted Boolean, then passes the view
 * model's notified state on to the adapter's notifiedFlow.
 */
package fr.selberex.android.fragment.garnetia

import android.content.Context
import androidx.core.content.ContextCompat
import app.databinding.CellPassageTadItemBinding
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class BinTadPassage16(val binding: CellPassageTadItemBinding, private val context: Context, private val adapter: GarneTiaResultAdapter, private val model: TadArrivalViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        when (value) {
            true -> {
                binding.alertButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notifications_yellow))
            }

            false -> {
                binding.alertButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_notifications))
            }
        }
        // Sends model.isNotified() rather than the value just received, so the two can differ.
        // Because emit is a suspend call, this collector waits on the adapter's flow.
        adapter.notifiedFlow.emit(model.isNotified())
    }
}
