/*
 * Hosts one child screen at a time in the card area and drives it from HceCardViewModel. In
 * onViewCreated it subscribes to the view model's state flow and swaps the matching child fragment
 * into the icCardFragment container. It then passes click flows from those children and from a
 * popup menu into viewModel.bind. Other view model flows toggle the renew image and the menu
 * button, show a connection dialog, open the popup and start activities. Child screens are lazy
 * single instances, so a state that comes back reuses the same object, while onResume pushes a
 * signal into ticketClick, which bind receives as onResume.
 */
package fr.selberex.android.fragment.hce.hcecard

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.activity.hce.HCEActivity
import fr.selberex.android.databinding.FragmentHceCardBinding
import fr.selberex.android.databinding.HceMenuPopupWindowBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.extension.toPopupWindow
import fr.selberex.android.extension.toPx
import fr.selberex.android.fragment.hce.creation.CreationFragment
import fr.selberex.android.fragment.hce.tickets.TicketsFragment
import fr.selberex.android.fragment.hce.welcome.WelcomeFragment
import fr.selberex.android.passeasy.presentation.fragments.ErrorFragment
import fr.selberex.android.utils.DialogUtils
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class HceCardFragment : Hilt_HceCardFragment(R.layout.fragment_hce_card) {

    /**
     * Binds to the view already inflated from R.layout.fragment_hce_card, the layout passed to the
     * superclass constructor, rather than inflating a new one.
     */
    private val binding: FragmentHceCardBinding by viewBinding(createMethod = CreateMethod.BIND)
    /**
     * Inflated on first use because requireContext works only once the fragment is attached, and
     * the first access is in onViewCreated. This one root view backs the popup window and its
     * history and coupon clicks.
     */
    private val menuBinding by lazy { HceMenuPopupWindowBinding.inflate(LayoutInflater.from(requireContext())) }

    private val viewModel by viewModels<HceCardViewModel>()
    private var alertShown = false

    private val _startUsingTitle = MutableSharedFlow<Unit>()
    /**
     * Gets a Unit on every onResume and is handed to bind as onResume. It has no replay and no
     * buffer, so a value emitted while nothing collects it is dropped.
     */
    private val ticketClick = MutableSharedFlow<Unit>()

    /**
     * Read-only view of the tickets child's startUsingTitle events, which are relayed in
     * onViewCreated.
     */
    val startUsingTitle: SharedFlow<Unit> = _startUsingTitle.asSharedFlow()
    /**
     * Replays the latest value to each new collector. With no extra buffer, an emit beyond the
     * single replay slot suspends until slower collectors catch up. It is passed to bind as
     * isDisplayed.
     */
    val needRenew = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.SUSPEND)

    override fun onResume() {
        super.onResume()
        // Signals the view model each time the screen comes back
        flowOf(Unit).forwardTo(ticketClick).launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuLayout = menuBinding.root
        val popupWindow = menuLayout.toPopupWindow(requireContext())
        // Every collector here uses the fragment's lifecycleScope, so it runs until the fragment
        // itself is destroyed, not only while this view exists.
        viewModel.sharedNeedRenew.onEach {
            binding.imageRenew.isVisible = it
        }.launchIn(lifecycleScope)
        // Each state maps to exactly one child. The when is used as an expression with no else
        // branch, so adding a State value requires a new branch here.
        viewModel.sharedState.onEach {
            showFragment(
                when (it) {
                    HceCardViewModel.State.Welcome -> welcomeFragment

                    HceCardViewModel.State.Creation -> creationFragment

                    HceCardViewModel.State.Tickets -> ticketsFragment

                    HceCardViewModel.State.Rooted -> rootedFragment

                    HceCardViewModel.State.Error -> passEasyErrorFragment

                    HceCardViewModel.State.NoNetwork -> noNetworkFragment

                    HceCardViewModel.State.InstallationError -> installFailedFragment

                    HceCardViewModel.State.PassEasyDetected -> ticketEasyInstalledFragment

                    HceCardViewModel.State.Link -> backupCreationFragment

                    HceCardViewModel.State.Invalidated -> invalidatedFragment

                    HceCardViewModel.State.ECardIssue -> eCardIssueFragment
                }
            )
        }.launchIn(lifecycleScope)

        // Every tap on the menu button builds a fresh ErrorFragment for the init failure and swaps
        // it in. Unlike the lazy children, this one is never reused. A clicks flow from the same
        // button is also given to bind as onMenuClick.
        binding.hceBasketBack
            .clicks()
            .onEach {
                showFragment(
                    ErrorFragment().apply {
                        setTitle(R.string.hce_init_fail)
                        setMessage(R.string.hce_init_fail_message)
                        setTintColor(R.color.dark_gray)
                        setBtnLabel(R.string.rce_alert_button_title_retry)
                        setStartFlow(true)
                    }
                )
            }
            .launchIn(lifecycleScope)

        // distinctUntilChanged lets a value through only when it differs from the previous one, so
        // repeated equal emissions do not stack dialogs. Any value that passes, whatever it is,
        // opens the dialog.
        viewModel.sharedShowAlertConnexion
            .distinctUntilChanged()
            .onEach {
                DialogUtils.showAlertDialog(
                    context = requireContext(),
                    title = R.string.hce_internet_access,
                    message = R.string.hce_internet_access_message,
                    positiveButtonText = R.string.passeasy_btn_close,
                    positiveBtnClickListener = DialogInterface.OnClickListener { _, _ ->
                        alertShown = false
                        // Closing this non-cancelable dialog also triggers the host activity's
                        // back handling.
                        activity?.onBackPressed()
                    },
                    cancelable = false
                )
            }
            .launchIn(lifecycleScope)

        // Touching ticketsFragment here creates it early, even if the Tickets state is never
        // shown.
        ticketsFragment.startUsingTitle.forwardTo(_startUsingTitle).launchIn(lifecycleScope)

        needRenew
            .onEach {
            }
            .launchIn(lifecycleScope)

        // Hands the view model all of its input streams. merge joins the retry buttons of the
        // no-network, install-failure and e-card-issue screens into one onRetryCreation stream.
        // Reading these lazy children creates them even if their states are never reached.
        viewModel.run {
            bind(
                onTicketEasy = ticketEasyInstalledFragment.onClick,
                onCardCreation = welcomeFragment.onCreationClicks,
                onMenuClick = binding.hceBasketBack.clicks(),
                onHistoryClick = menuBinding.hceMenuHistory.clicks(),
                onCouponClick = menuBinding.hceMenuCoupon.clicks(),
                onRetryCreation = merge(noNetworkFragment.onClick,
                    installFailedFragment.onClick,
                    eCardIssueFragment.onClick),
                isDisplayed = this@HceCardFragment.needRenew,
                onResume = ticketClick
            )
        }

        // The view model supplies a ready Intent, which is started as is.
        viewModel.openPassEasy
            .onEach {
                startActivity(it)
            }
            .launchIn(lifecycleScope)

        viewModel.sharedMenuVisible
            .onEach {
                binding.hceBasketBack.isVisible = it
            }
            .launchIn(lifecycleScope)

        viewModel.sharedMenuClick
            .onEach {
                // Opens the popup anchored to the menu button, shifted by -144 horizontally and
                // -30 vertically after toPx conversion, with each offset truncated to a whole Int.
                popupWindow.showAsDropDown(
                    binding.hceBasketBack,
                    (-144f).toPx().toInt(),
                    (-30f).toPx().toInt()
                )
            }
            .launchIn(lifecycleScope)

        viewModel.sharedHistoryClick
            .onEach {
                // Dismisses the popup before leaving, then starts HCEActivity with the boolean
                // extra showHistory set to true.
                popupWindow.dismiss()
                val intentk = Intent(context, HCEActivity::class.java).putExtra("showHistory", true)
                startActivity(intentk)
            }
            .launchIn(lifecycleScope)

        viewModel.sharedCouponClick
            .onEach {
                // Same path as history, but the extra set to true is showCoupon.
                popupWindow.dismiss()
                val intentk = Intent(context, HCEActivity::class.java).putExtra("showCoupon", true)
                startActivity(intentk)
            }
            .launchIn(lifecycleScope)

    }

    /**
     * Replaces whatever child sits in the icCardFragment container. commit is asynchronous, so the
     * swap happens on a later main-thread pass, not before this returns. Passing a lazy instance
     * again re-adds the same fragment object.
     */
    private fun showFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(binding.icCardFragment.id, fragment)
            .commit()
    }

    /**
     * Each lazy child is built once on first access and keeps its configuration for every later
     * matching state.
     */
    private val passEasyErrorFragment by lazy {
        ErrorFragment().apply {
            setTitle(R.string.passeasy_titre_alert_dialog_erreur)
            setMessage(R.string.passeasy_titre_alert_dialog_erreur)
            setTintColor(R.color.dark_gray)
            setBtnLabel(R.string.open)
            setStartFlow(false)
        }
    }

    /**
     * Offers a retry button, and its click is one of the three merged into onRetryCreation.
     */
    private val installFailedFragment by lazy {
        ErrorFragment().apply {
            setTitle(R.string.fail_install_title)
            setMessage(R.string.fail_install_message)
            setTintColor(R.color.dark_gray)
            setBtnLabel(R.string.rce_alert_button_title_retry)
            setStartFlow(true)
        }
    }

    private val invalidatedFragment by lazy {
        ErrorFragment().apply {
            setTitle(R.string.hce_title_invalidated)
            setMessage(R.string.hce_message_invalidated)
            setTintColor(R.color.dark_gray)
            setStartFlow(false)
        }
    }

    /**
     * Shown for the Link state. It sets a backup description message, unlike creationFragment,
     * which is left unconfigured.
     */
    private val backupCreationFragment by lazy {
        CreationFragment().apply {
            message = R.string.card_backup_description
        }
    }

    /**
     * Also feeds onRetryCreation through its onClick.
     */
    private val noNetworkFragment by lazy {
        ErrorFragment().apply {
            setTitle(R.string.passeasy_no_internet_title)
            setMessage(R.string.no_internet)
            setTintColor(R.color.dark_gray)
            setBtnLabel(R.string.rce_alert_button_title_retry)
            setStartFlow(true)
        }
    }

    private val rootedFragment by lazy {
        ErrorFragment().apply {
            setTitle(R.string.hce_rooted_title)
            setMessage(R.string.hce_rooted_message)
            setTintColor(R.color.dark_gray)
            setBtnLabel(R.string.open)
            setStartFlow(false)
        }
    }

    /**
     * Its onClick is passed to bind as onTicketEasy.
     */
    private val ticketEasyInstalledFragment by lazy {
        ErrorFragment().apply {
            setTitle(R.string.ticket_easy_installed_title)
            setMessage(R.string.ticket_easy_installed_message)
            setTintColor(R.color.dark_gray)
            setBtnLabel(R.string.open)
            setStartFlow(true)
        }
    }

    private val eCardIssueFragment by lazy {
        ErrorFragment().apply {
            setTitle(R.string.hce_title_ecard_issue)
            setMessage(R.string.hce_message_ecard_issue)
            setTintColor(R.color.dark_gray)
            setStartFlow(false)
        }
    }

    /**
     * Children with no extra configuration are also created once and reused. welcomeFragment
     * supplies onCreationClicks to bind.
     */
    private val creationFragment by lazy { CreationFragment() }
    private val ticketsFragment by lazy { TicketsFragment() }
    private val welcomeFragment by lazy { WelcomeFragment() }

    init {
        // Creates the welcome fragment up front
        welcomeFragment
    }

}
