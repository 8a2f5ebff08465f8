/*
 * Shows the state of the current title. A clock flow emits the date once a second and is handed to
 * the view model, and the fragment collects the view model's flows in its lifecycle scope. Those
 * flows drive the countdown ring and its minute label, the validation and end dates, the duration
 * label and a blink animation.
 */
package fr.selberex.android.fragment.hce.current.current

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHceCurrentTitleBinding
import fr.selberex.android.extension.emitDate
import fr.selberex.android.extension.formatDate
import fr.selberex.android.utils.Utils
import java.util.Date
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class CurrentTitleFragment : Hilt_CurrentTitleFragment(R.layout.fragment_hce_current_title) {

    private val binding by viewBinding<FragmentHceCurrentTitleBinding>()

    private val viewModel: CurrentTitleViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Emit a new current time each second
        val autoRefreshTimer = callbackFlow {
            var isTicking = true
            while (isTicking) {
                emitDate(Date())
                // The delay is a suspension point, so cancelling the collecting scope stops the
                // loop here.
                delay(1000L)
            }

            awaitClose { isTicking = false }
        }

        viewModel.bind(autoRefreshTimer)

        viewModel.sharedTick.onEach {
            // timerVisible is a plain property rather than a flow, so visibility is checked again
            // on every tick.
            binding.countdownLayout.visibility = if (viewModel.timerVisible) View.VISIBLE else View.GONE
            // Progress is measured against the max set from totalDuration below.
            binding.progressCountdown.progress = it.seconds
            // Whole minutes are shown; with 0 minutes left, for example 40 seconds, the label
            // reads "<1".
            binding.progressCountdownTv.text = if (it.minutes > 0) "${it.minutes}" else "<1"

        }.launchIn(lifecycleScope)

        viewModel.totalDuration.onEach {
            binding.progressCountdown.max = it
        }.launchIn(lifecycleScope)

        viewModel.sharedEndSoon.onEach {
            binding.timeLayout.startAnimation(Utils.createAnimation())

        }.launchIn(lifecycleScope)

        viewModel.validationDate.onEach {
            // A null date leaves the text empty.
            binding.textViewValidationDate.text = it?.formatDate(getString(R.string.purchase_date_label_format))

        }.launchIn(lifecycleScope)

        viewModel.durationLabel.onEach {
            binding.textViewCorrespondence.setText(it)

        }.launchIn(lifecycleScope)

        viewModel.lastAuthorisedDate.onEach {
            // The label uses the "until" format when the timer is visible and the "to" format
            // otherwise.
            val format = if (viewModel.timerVisible) R.string.until_date_label_format else R.string.to_date_label_format
            binding.textViewCorrespondenceRemainging.text = it?.formatDate(getString(format))

        }.launchIn(lifecycleScope)
    }
}
