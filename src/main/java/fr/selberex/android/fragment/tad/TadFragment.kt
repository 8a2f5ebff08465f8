package fr.selberex.android.fragment.tad

import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentTadBinding
import fr.selberex.android.databinding.HelperTadDialogBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.textChanges
import fr.selberex.android.fragment.journeysteps.SpecialJourneyModel
import fr.selberex.android.ui.AlertDialogView
import fr.selberex.android.ui.ToastFeedBack
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Booking form of an on-demand (TAD) journey, hosted by the map in its tad_fragment_layout: the
 * journey comes in through [onReceiveSpecialJourney] (the special-journey banner), the user gives
 * the number of passengers and the login of the booking service, and the booking is sent.
 */
@AndroidEntryPoint(Fragment::class)
class TadFragment : Hilt_TadFragment(R.layout.fragment_tad) {

    private val binding: FragmentTadBinding by viewBinding()
    private val viewModel: TadViewModel by viewModels()

    /**
     * The journey to book; replayed so that the last one reaches the form once it is bound.
     */
    val onReceiveSpecialJourney = MutableSharedFlow<SpecialJourneyModel>(replay = 1)

    /**
     * Emits when the form closes (back, or a booking done), for the host to hide it.
     */
    val onClose = MutableSharedFlow<Unit>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = viewLifecycleOwner.lifecycleScope
        viewModel.bind(
            binding.backButton.clicks(),
            onReceiveSpecialJourney,
            binding.plusTAD.clicks(),
            binding.minusTAD.clicks(),
            binding.editLogin.textChanges(),
            binding.editPassword.textChanges(),
            binding.buttonSend.clicks()
        )
        onReceiveSpecialJourney.onEach {
            binding.dateDisplay.text = SimpleDateFormat("EEEE d MMMM HH:mm", Locale.FRENCH).format(it.date)
        }.launchIn(scope)
        viewModel.showFooter.onEach {
            binding.line.isVisible = it
            binding.planeIcon.isVisible = it
            binding.textInfo.isVisible = it
        }.launchIn(scope)
        viewModel.passengerCounter.onEach { binding.passengerTADInput.text = it.toString() }.launchIn(scope)
        viewModel.minusEnabled.onEach {
            binding.minusTAD.isEnabled = it
            binding.minusTAD.alpha = if (it) 1f else 0.5f
        }.launchIn(scope)
        viewModel.plusEnabled.onEach {
            binding.plusTAD.isEnabled = it
            binding.plusTAD.alpha = if (it) 1f else 0.5f
        }.launchIn(scope)
        viewModel.formIsComplete.onEach { binding.buttonSend.isEnabled = it }.launchIn(scope)
        viewModel.showAlertDialog.onEach {
            AlertDialogView().showAutoDismissDialog(requireContext(), ToastFeedBack(requireContext(), it))
        }.launchIn(scope)
        viewModel.sharedClose.onEach { onClose.emit(Unit) }.launchIn(scope)
        // The help: when and how to book an on-demand journey
        binding.imageInfo.clicks().onEach {
            val text = HelperTadDialogBinding.inflate(layoutInflater).root
            text.text = Html.fromHtml(getString(R.string.tadHelperContent), Html.FROM_HTML_MODE_LEGACY)
            text.movementMethod = LinkMovementMethod.getInstance()
            AlertDialog.Builder(requireContext()).setTitle("Informations").setView(text).setPositiveButton(android.R.string.ok, null).show()
        }.launchIn(scope)
    }
}
