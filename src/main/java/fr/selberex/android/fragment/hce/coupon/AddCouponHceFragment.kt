/*
 * Lets the user type a coupon code, feeds the screen's clicks and text changes into the view model
 * through bind, and updates the screen from the view model's shared flows. Each collector runs in
 * the view lifecycle scope, so it stops when the view is destroyed. A found coupon fills and shows
 * the info panel and hides the error container, while a coupon error hides the panel and puts the
 * matching ErrorFragment into containerError. A no-network event swaps the form for the network
 * error screen, and a basket event navigates away.
 */
package fr.selberex.android.fragment.hce.coupon

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHceAddCouponBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.setupAsBackButton
import fr.selberex.android.extension.textChanges
import fr.selberex.android.extension.toPx
import fr.selberex.android.passeasy.presentation.fragments.ErrorFragment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.util.ArrayList

@AndroidEntryPoint(Fragment::class)
class AddCouponHceFragment : Hilt_AddCouponHceFragment(R.layout.fragment_hce_add_coupon) {

    private val binding by viewBinding(FragmentHceAddCouponBinding::bind)
    private val viewModel: AddCouponHceViewModel by viewModels()
    /**
     * This is the panel placed in the container before any error arrives, and it is also the
     * fallback for error values with no mapping of their own. Each error panel is built on first
     * use and then reused every time that error is shown.
     */
    private val invalidErrorFragment by lazy {
        ErrorFragment().apply {
            title = R.string.invalid_coupon_title
            message = R.string.invalid_coupon_message
            tintColor = R.color.dark_pink
            startFlow = false
        }
    }
    private val expiredErrorFragment by lazy {
        ErrorFragment().apply {
            title = R.string.expired_coupon_title
            message = R.string.invalid_coupon_message
            tintColor = R.color.dark_pink
            startFlow = false
        }
    }
    private val unavailableErrorFragment by lazy {
        ErrorFragment().apply {
            title = R.string.unavailable_coupon_title
            message = R.string.unavailable_coupon_message
            tintColor = R.color.dark_pink
            startFlow = false
        }
    }
    private val alreadyUsedErrorFragment by lazy {
        ErrorFragment().apply {
            title = R.string.already_used_coupon_title
            message = R.string.invalid_coupon_message
            tintColor = R.color.dark_pink
            startFlow = false
        }
    }
    /**
     * This is the only panel with startFlow set and a retry label, and its onClick flow is passed
     * to the view model as onNetworkRetry.
     */
    private val networkErrorFragment by lazy {
        ErrorFragment().apply {
            title = R.string.rce_alert_network_ko_title
            message = R.string.rce_alert_network_ko_description
            tintColor = R.color.dark_gray
            startFlow = true
            btnLabel = R.string.rce_alert_button_title_retry
        }
    }

    init {
        // Creates the default error fragment up front
        invalidErrorFragment
    }

    /**
     * Hides the coupon panel and empties the code field, so the code and its result are gone when
     * the screen is shown again.
     */
    override fun onStop() {
        super.onStop()
        binding.hceCouponInfo.isVisible = false
        binding.hceCouponEdit.setText(R.string.empty)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycleScope = viewLifecycleOwner.lifecycleScope

        // Copies the filters already set on the field before adding AllCaps, so the existing ones
        // are kept and typed codes come out in upper case.
        val filterList = ArrayList<InputFilter>()
        filterList.addAll(binding.hceCouponEdit.filters)
        filterList.add(InputFilter.AllCaps())
        binding.hceCouponEdit.filters = filterList.toTypedArray()

        binding.hceCouponBack.setupAsBackButton()

        viewModel.bind(
            onBack = binding.hceCouponBack.clicks(),
            onCouponEdit = binding.hceCouponEdit.textChanges(),
            onUseCoupon = binding.useCouponButton.clicks()
                .onEach { onUse(activity) }.map {
                    // Reads the field when the click happens, after the keyboard has been hidden,
                    // so the view model gets the code as it is at that moment.
                    binding.hceCouponEdit.text.toString()
                },
            onNetworkRetry = networkErrorFragment.onClick,
            onValidate = binding.validateCouponButton.clicks()
                .onEach { onValidate() },
            onCloseCoupon = binding.buttonCloseCoupon.clicks(),
        )

        viewModel.sharedHideCoupon.onEach {
            binding.hceCouponInfo.isVisible = false
            binding.useCouponButton.isEnabled = true
            binding.hceCouponEdit.setText(R.string.empty)
        }.launchIn(lifecycleScope)

        // Drops no-network events while a coupon is shown, so a displayed coupon is not replaced
        // by the network screen.
        viewModel.sharedNoNetwork.filter {
            !binding.hceCouponInfo.isVisible
        }.onEach { noNetwork ->
            onNetworkAction(noNetwork)
        }.launchIn(lifecycleScope)

        // Assigns the flag rather than adding it to the old ones, so any other paint flags on this
        // view are cleared.
        binding.oldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        viewModel.sharedBack.onEach {
            requireActivity().onBackPressed()
        }.launchIn(lifecycleScope)

        viewModel.sharedGoToBasket.filter {
            // Navigates only while this screen is the current destination, so an event that comes
            // after leaving does not start a second navigation from somewhere else.
            findNavController().currentDestination?.id == R.id.addCouponFragment
        }.map {
            AddCouponHceFragmentDirections.actionBasket(it)
        }.onEach {
            findNavController().navigate(it)
        }.launchIn(lifecycleScope)

        viewModel.sharedButtonActivated.onEach {
            // The button turns on only when the view model allows it and the button has a label.
            binding.useCouponButton.isEnabled = it && binding.useCouponButton.text.isNotEmpty()
        }.launchIn(lifecycleScope)

        viewModel.sharedCouponEditable.onEach {
            binding.useCouponButton.isEnabled = it && binding.useCouponButton.text.isNotEmpty()
            binding.hceCouponEdit.isEnabled = it
        }.launchIn(lifecycleScope)

        // Puts a panel in the error container from the start, and the sharedError collectors then
        // decide whether the container is visible.
        showErrorFragment(invalidErrorFragment)

        // The visibility change happens inside map, and the mapped Unit values are thrown away.
        // Any error other than NO_ERROR makes the container visible.
        viewModel.sharedError.map {
            binding.containerError.isVisible =
                (it != AddCouponHceViewModel.Error.NO_ERROR)
        }.launchIn(lifecycleScope)

        viewModel.sharedError.filter {
            it != AddCouponHceViewModel.Error.NO_ERROR
        }.map {
            when (it) {
                AddCouponHceViewModel.Error.ALREADY_USED -> alreadyUsedErrorFragment
                AddCouponHceViewModel.Error.INVALID -> invalidErrorFragment
                AddCouponHceViewModel.Error.UNAVAILABLE -> unavailableErrorFragment
                AddCouponHceViewModel.Error.EXPIRED -> expiredErrorFragment
                else -> invalidErrorFragment
            }
        }.onEach {
            binding.hceCouponInfo.isVisible = false
            val params = binding.containerError.layoutParams as ViewGroup.MarginLayoutParams
            // Leaves a 320 gap above the error panel, converted by toPx, so it sits lower on the
            // screen. onNetworkAction sets this margin back to zero.
            params.setMargins(0, 320.toPx().toInt(), 0, 0)
            binding.containerError.layoutParams = params
            binding.containerError.isVisible = true
            showErrorFragment(it)
        }.launchIn(lifecycleScope)

        // Prices are read as cents and divided by 100 to show two decimals. For example, a tariff
        // of 1250 shows as 12.50€. The default locale may turn the dot into a comma.
        viewModel.sharedCoupon.onEach { tariff ->
            binding.containerError.isVisible = false
            binding.hceCouponInfo.isVisible = true
            binding.textViewTitle.text = tariff.getText().resolveString(requireContext())
            binding.textViewDescription.text =
                Html.fromHtml(tariff.getDescription().resolveString(requireContext()))
            binding.oldPrice.text = "%.2f\u20ac".format(tariff.getTariff() / 100.0)
            // Only a discounted price of exactly 0.0 shows the free label instead of a price.
            binding.newPrice.text = if (tariff.getDiscountedPrice() == 0.0) {
                getString(R.string.coupon_free)
            } else {
                "%.2f\u20ac".format(tariff.getDiscountedPrice() / 100.0)
            }
            binding.textViewUnits.setText(tariff.getNumberOfTickets())
            binding.textViewUnitPrice.text = "%.2f\u20ac".format(tariff.getDiscountedPrice() / 100.0)
            binding.textViewComplement.text = tariff.getComplement().resolveString(requireContext())
            // Hides the complement line when its text resolves to empty.
            binding.textViewComplement.isVisible = binding.textViewComplement.text.isNotEmpty()
        }.launchIn(lifecycleScope)

        // Starts with the button off until the view model says it can be used.
        binding.useCouponButton.isEnabled = false
    }

    //region UseCoupon
    private fun onUse(activity: Activity?) {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(
                binding.root.windowToken,
                0,
            )
    }
    //endregion

    //region ValidateCoupon
    private fun onValidate() {
        // isInvisible keeps the button's space in the layout, so the progress bar shows without
        // moving other views. Nothing in this class turns the button back on.
        binding.progressBar.isVisible = true
        binding.validateCouponButton.isInvisible = true
        binding.validateCouponButton.isEnabled = false
    }
    //endregion

    //region ErrorFragment
    private fun showErrorFragment(fragment: Fragment) {
        // Uses this fragment's child manager, so the error fragment lives with the view that
        // holds its container.
        childFragmentManager.beginTransaction().replace(
            binding.containerError.id,
            fragment,
        ).commit()
    }
    //endregion

    //region NetworkErrorFragment
    private fun onNetworkAction(noNetwork: Boolean) {
        // Clears the margin that coupon errors set, so the network panel sits at the top of its
        // container. It then shows either the form or the error container, never both, and swaps
        // in the network panel in place of any coupon error panel.
        val params = binding.containerError.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, 0)
        binding.containerError.layoutParams = params
        binding.hceCouponForm.isVisible = !noNetwork
        binding.containerError.isVisible = noNetwork
        showErrorFragment(networkErrorFragment)
    }
    //endregion

}
