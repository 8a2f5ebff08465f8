/*
 * Shows the result of a successful payment. Labels are first filled from the tariff set on the
 * fragment, then replaced by values the view model streams back after bind receives the tariff
 * flow and the receipt, help and finish clicks. Each view-model flow is collected in
 * lifecycleScope and written into the bound views. Tapping the receipt button either requests
 * storage permission or builds a PDF from the latest receipt, and a granted permission leads to
 * the same PDF path.
 */
package fr.selberex.android.fragment.hce.payment.success

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import eu.zensarel.sdkticketing.types.functionexecution.LoadTariffReturnedData
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHcePaymentSuccessBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.formatDate
import fr.selberex.android.extension.title
import fr.selberex.android.utils.InvoicePdfGenerator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class PaymentStateHceSuccessFragment :
    Hilt_PaymentStateHceSuccessFragment(R.layout.fragment_hce_payment_success) {

    private val binding by viewBinding(FragmentHcePaymentSuccessBinding::bind)

    private val viewModel by viewModels<PaymentStateHceSuccessViewModel>()

    /**
     * Replay of one keeps the last tariff, so a tariff emitted before the view model subscribes is
     * still delivered.
     */
    val onTariff = MutableSharedFlow<LoadTariffReturnedData>(1)
    /**
     * Must be set before onViewCreated runs; if it is null, the label stays empty and the first
     * price shown is 0.00.
     */
    var tariff: Tariff? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ticketsLabel.text = tariff?.title()
        // The price is divided by 100, so 250 shows as "2.50€". String.format uses the default
        // locale, so the separator may be a comma. The price flow later overwrites this text.
        val amount: Double = (tariff?.price ?: 0.0) / 100
        binding.price.text = String.format("%.2f€", amount)

        viewModel.bind(
            onTariff = onTariff,
            onPDF = binding.receiptButton.clicks(),
            onClickExpand = merge(binding.helpLayout.clicks(), binding.helpExpand.clicks()).buffer(),
            onEnd = binding.finishButton.clicks()
        )

        viewModel.onFinish.onEach {
            // Finishing closes the whole hosting activity, not just this fragment.
            requireActivity().finish()
        }.launchIn(lifecycleScope)

        viewModel.date.onEach { date ->
            binding.date.text = date?.formatDate(getString(R.string.purchase_date_label_format))
        }.launchIn(lifecycleScope)

        viewModel.transaction.onEach { transaction ->
            binding.transaction.text = transaction
        }.launchIn(lifecycleScope)

        viewModel.price.onEach { price ->
            binding.price.text = String.format("%.2f€", price)
        }.launchIn(lifecycleScope)

        viewModel.number.onEach { number ->
            binding.number.text = number
        }.launchIn(lifecycleScope)

        viewModel.title.onEach { title ->
            binding.ticketsLabel.text = title?.string?.localize(requireContext())
        }.launchIn(lifecycleScope)

        viewModel.valueUnit.onEach { valueUnit ->
            binding.valueUnit.text = String.format(
                getString(
                    if (valueUnit.contains("jour")) {
                        R.string.validity_duration
                    } else {
                        R.string.number_of
                    }
                ),
                valueUnit
            )
        }.launchIn(lifecycleScope)

        viewModel.complement.onEach { comp ->
            binding.infoLabel.text = comp?.string?.localize(requireContext())
            // The label is hidden when the localized complement is null or empty.
            binding.infoLabel.visibility = if (comp?.string?.localize(requireContext())
                    .orEmpty().isNotEmpty()
            ) View.VISIBLE else View.GONE
        }.launchIn(lifecycleScope)

        viewModel.sharedHelpExpanded.onEach { expanded ->
            if (expanded) {
                binding.helpTitleMotion.transitionToEnd()
                // On expand, the texts appear only after the transition has run for 400 ms; on
                // collapse they hide at once. Because onEach suspends here, later emissions wait.
                delay(400)
            } else {
                binding.helpTitleMotion.transitionToStart()
            }

            // INVISIBLE keeps the texts' space in the layout, so the section does not reflow.
            binding.helpText1.visibility = if (expanded) View.VISIBLE else View.INVISIBLE
            binding.helpText2.visibility = if (expanded) View.VISIBLE else View.INVISIBLE
        }.launchIn(lifecycleScope)

        viewModel.sharedPDF.onEach { showAlert ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (showAlert) {
                    // Request code 123 must match the check in onRequestPermissionsResult.
                    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 123)
                } else {
                    generatePdf()
                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is checked, because a single permission is requested.
        if (requestCode == 123 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            generatePdf()
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun generatePdf() {
        // Each call starts its own collector, which waits for non-null receipts and generates a
        // PDF with the tariff's elements for each one.
        viewModel.receipt.filterNotNull().onEach { receipt ->
            InvoicePdfGenerator().generatePdf(
                receipt, requireContext(), true,
                tariff?.tariffElement
            )
        }.launchIn(lifecycleScope)
    }
}
