/*
 * Refreshes a passage cell's alert button from the arrival model each time it is invoked, and
 * hides the down arrow in the same pass.
 */
package fr.selberex.android.fragment.garnetia

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.CellPassageSubitemBinding
import fr.selberex.android.R

internal class BindCellPassageAlertIcon(
    private val binding: CellPassageSubitemBinding,
    private val context: Context,
    private val model: ArrivalViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(boolean: Boolean) {
        // The icon reflects the model's current alert state, not the emitted value
        binding.alertButton.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (model.isAlertActive()) R.drawable.notifications_yellow else R.drawable.ic_notifications
            )
        )
        // Set to GONE on every call, so the arrow stays hidden after each alert update, whatever
        // the Boolean.
        binding.arrowDown.setVisibility(View.GONE)
    }
}
