/*
 * Shows a card's contracts screen and keeps it in step with the view model's contracts state flow.
 * Each emission replaces the contracts fragment and refreshes the expand icon, the card serial
 * number, the rights line, the contract count and the expiration alert rows. A popup menu is built
 * once in onCreate and opens the history, expired-contracts and profiles screens. The session held
 * by the view model's sessionRepository decides where the user can go. Back clears it, and
 * onResume sends the user to ReadActivity once it is no longer open.
 */
package fr.selberex.android.passeasy.presentation.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.createPopupWindow
import fr.selberex.android.extension.toPx
import fr.selberex.android.fragment.rce.contracts.ContractsViewModel
import fr.selberex.android.passeasy.domain.entities.HasLabelAndValidity
import fr.selberex.android.passeasy.domain.entities.Profil
import fr.selberex.android.passeasy.presentation.fragments.contracts.ContractsFragment
import fr.selberex.android.passeasy.presentation.models.contracts.ContractCollapseState
import fr.selberex.android.passeasy.presentation.models.contracts.ContractsExpandedState
import fr.selberex.android.utils.IntentTemplate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt generates Hilt_ContractsActivity with RCEBaseActivity as its superclass, so members such as
 * sessionRepository come from that base.
 */
@AndroidEntryPoint(RCEBaseActivity::class)
class ContractsActivity : Hilt_ContractsActivity() {

    /**
     * Scoped to this activity, and the same instance is handed to ContractsFragment so both read
     * one state.
     */
    private val viewModelLazy: ContractsViewModel by viewModels()
    /**
     * Reassigned with a fresh fragment on every state emission.
     */
    private lateinit var contractsFragment: ContractsFragment

    /**
     * Fills three fixed alert slots from the valid profiles that expire soon, so a fourth or later
     * profile is never listed. For example, two expiring profiles show the container, the first
     * slot and the second slot, and leave the third slot as it was. Nothing is changed when the
     * card reports no alert.
     */
    private fun gestionAlertExpiration() {
        viewModelLazy.contractsState.onEach { uiState ->
            if (uiState.card.hasAlert()) {
                val validityAlert = uiState.card.validProfils.filter { it.isExpiringSoon() }
                // With an alert but no expiring profile, the whole container is hidden instead.
                if (validityAlert.count() >= 1) {
                    findViewById<LinearLayout>(R.id.activity_rce_alert_container).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.activity_rce_contracts_alert_picto_first).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.activity_rce_contracts_expiration_label_first).apply {
                        visibility = View.VISIBLE
                        text = buildValidityLabel(validityAlert[0])
                    }
                } else {
                    findViewById<LinearLayout>(R.id.activity_rce_alert_container).visibility = View.GONE
                }
                if (validityAlert.count() >= 2) {
                    findViewById<ImageView>(R.id.activity_rce_contracts_alert_picto_second).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.activity_rce_contracts_expiration_label_second).apply {
                        visibility = View.VISIBLE
                        text = buildValidityLabel(validityAlert[1])
                    }
                }
                if (validityAlert.count() >= 3) {
                    findViewById<ImageView>(R.id.activity_rce_contracts_alert_picto_third).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.activity_rce_contracts_expiration_label_third).apply {
                        visibility = View.VISIBLE
                        text = buildValidityLabel(validityAlert[2])
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Builds the text as the rights menu string, a space, the profile label, a space, then
     * Profil.formatLabel fed with the near-expiration string. The profile label is the localized
     * one when available and the raw label otherwise.
     */
    private fun buildValidityLabel(validity: HasLabelAndValidity) : String {
        val validityAlertLabel = StringBuilder()
        validityAlertLabel.append("${resources.getString(R.string.rce_menu_droit)} ")
        // Only Profil values are accepted, and any other HasLabelAndValidity makes this cast throw
        // ClassCastException.
        val profil = validity as Profil
        validityAlertLabel.append(
            "${
                profil.labelLocalizable?.localize(this) ?: profil.label
            } ",
        )
        validityAlertLabel.append(
            profil.formatLabel("", resources.getString(R.string.rce_right_near_expiration_second), ""),
        )
        return validityAlertLabel.toString()
    }

    private fun navigateToProfils() {
        startActivity(Intent(this, ProfilsActivity::class.java))
    }

    private fun navigateToExpiredContracts() {
        startActivity(Intent(this, ExpiredContractsActivity::class.java))
    }

    private fun navigateToHistorique() {
        startActivity(Intent(this, HistoriqueActivity::class.java))
    }

    private fun navigateToSaleables() {
        val intent = Intent(this, SaleablesActivity::class.java)
        // Opens the sale list with the "Renewal" extra set to false.
        intent.putExtra("Renewal", false)
        startActivity(intent)
    }

    /**
     * Reads the whole physical display from system metrics, not this window. The fragment gets 40%
     * of it, so a 2000 px screen gives 800 px.
     */
    val screenHeight: Int get() = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Closes the session before the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        viewModelLazy.sessionRepository.clearSession()
        super.onBackPressed()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rce_contracts)
        // Points the inherited sessionRepository at the view model's one, so both use the same
        // session.
        sessionRepository = viewModelLazy.sessionRepository
        // Hands the FAQ button and expand icon click streams to the view model, which turns them
        // into events and state changes.
        viewModelLazy.bind(
            findViewById<ImageView>(R.id.activity_rce_contracts_faqButton).clicks(),
            findViewById<ImageView>(R.id.activity_rce_contracts_ic).clicks(),
        )

        // Goes through onBackPressed so that the on-screen back button also clears the session.
        findViewById<ImageView>(R.id.activity_rce_contracts_backButton).setOnClickListener { onBackPressed() }

        // Each FAQ event from the view model opens the help page through an ACTION_VIEW intent.
        viewModelLazy.sharedOpenFAQ.onEach {
            startActivity(
                IntentTemplate(Intent.ACTION_VIEW, "https://www.transport.example/nos-plus/faq/titres-de-transport/appli-rechargement").toIntent(),
            )
        }.launchIn(lifecycleScope)

        // Inflated once with no parent. The same menuView is updated later by the state collector
        // to show or hide the rights alert icon.
        val inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val menuView = inflater.inflate(R.layout.rce_menu_popup_window, null)
        val popupWindow = menuView.createPopupWindow(applicationContext)
        menuView.findViewById<TextView>(R.id.rce_menu_item_historique).also {
            it.text = resources.getText(R.string.rce_menu_historique)
        }
        menuView.findViewById<TextView>(R.id.rce_menu_item_expired_tickets).also {
            it.text = resources.getText(R.string.rce_menu_expired_tickets)
        }
        menuView.findViewById<TextView>(R.id.rce_menu_item_droit).also {
            it.text = resources.getText(R.string.rce_menu_droit)
        }
        menuView.findViewById<TextView>(R.id.rce_menu_item_historique).setOnClickListener {
            navigateToHistorique()
            popupWindow.dismiss()
        }
        menuView.findViewById<TextView>(R.id.rce_menu_item_expired_tickets).setOnClickListener {
            navigateToExpiredContracts()
            popupWindow.dismiss()
        }
        menuView.findViewById<TextView>(R.id.rce_menu_item_droit).setOnClickListener {
            navigateToProfils()
            popupWindow.dismiss()
        }
        // Open popup on menu button click
        findViewById<ImageButton>(R.id.activity_rce_contracts_menu_button).also { btn ->
            btn.setOnClickListener {
                // toPx converts the dp offsets to pixels, so the popup is placed 144 dp left of
                // and 30 dp above its default drop-down spot under the button.
                popupWindow.showAsDropDown(
                    it,
                    (-144f).toPx().toInt(),
                    (-30f).toPx().toInt(),
                )
            }
            btn.setImageDrawable(resources.getDrawable(R.drawable.more_menu))
            // 0xFFFFFFFF is a Long literal, and toInt() turns it into -1, which is opaque white as
            // an ARGB int.
            btn.setColorFilter(0xFFFFFFFF.toInt())
        }

        findViewById<ImageView>(R.id.activity_rce_contracts_card_picto).also {
            it.setImageDrawable(resources.getDrawable(R.drawable.card_pastel_picto))
            it.setColorFilter(0xFFFFFFFF.toInt())
        }

        // Runs on every emission. Each run builds a new ContractsFragment with a back callback, a
        // saleables callback, the shared view model and 40% of the screen height, then commits a
        // replace into the frame.
        viewModelLazy.contractsState.onEach { uiState ->
            contractsFragment = ContractsFragment.create(
                { onBackPressed() },
                { navigateToSaleables() },
                viewModelLazy,
                screenHeight * 4 / 10,
            ).also {
                supportFragmentManager.beginTransaction().replace(R.id.activity_rce_contracts_frame, it).commit()
            }
            findViewById<ImageView>(R.id.activity_rce_contracts_ic).also {
                // The when expression has no else branch, so the state must be one of these two
                // types, collapsed or expanded.
                it.setImageDrawable(
                    when (uiState) {
                        is ContractCollapseState -> resources.getDrawable(R.drawable.ic_action_expand_short)
                        is ContractsExpandedState -> resources.getDrawable(R.drawable.arrow_up_white)
                    },
                )
            }
            findViewById<TextView>(R.id.activity_rce_contracts_card_id).apply {
                text = uiState.card.serialNumber
            }

            // The menu's rights entry shows the alert icon whenever the card has an alert.
            menuView.findViewById<ImageView>(R.id.rce_menu_item_droit_alert).visibility =
                if (uiState.card.hasAlert()) View.VISIBLE else View.GONE

            // Called on every emission, so the alert rows are handled from here as well.
            gestionAlertExpiration()

            // Both the rights label and the rights value are shown only when the card has at least
            // one valid profile.
            if (uiState.card.validProfils.isNotEmpty()) {

                findViewById<TextView>(R.id.rce_contracts_droits_label).visibility = View.VISIBLE
                findViewById<TextView>(R.id.rce_contracts_droits).apply {
                    visibility = View.VISIBLE
                    text = uiState.card.getValidRightsLocalizable().localize(this@ContractsActivity)
                }
            } else {
                findViewById<TextView>(R.id.rce_contracts_droits_label).visibility = View.GONE
                findViewById<TextView>(R.id.rce_contracts_droits).visibility = View.GONE
            }

            if (uiState.card.validContracts.isNotEmpty()) {
                findViewById<TextView>(R.id.activity_rce_contracts_title_titres_label).visibility = View.VISIBLE
                findViewById<TextView>(R.id.activity_rce_contracts_title_titres).apply {
                    // The number in brackets comes from uiState.contracts. The visibility checks
                    // above and below use card.validContracts instead.
                    text = " (${uiState.contracts.size})"
                }

                // The expand toggle is pointless with a single contract. For example, a size of 1
                // hides it and a size of 2 shows it.
                findViewById<ImageView>(R.id.activity_rce_contracts_ic).visibility =
                    if (uiState.card.validContracts.size <= 1) View.GONE else View.VISIBLE
            } else {
                findViewById<TextView>(R.id.activity_rce_contracts_title_titres_label).visibility = View.GONE
                findViewById<TextView>(R.id.activity_rce_contracts_title_titres).visibility = View.GONE
                findViewById<ImageView>(R.id.activity_rce_contracts_ic).visibility = View.GONE
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Runs each time the screen returns to the foreground. When the session is closed,
     * ReadActivity is started with true so the card is read again.
     */
    override fun onResume() {
        super.onResume()
        // Back to card reading once the session is no longer valid
        ReadActivity.takeIf { !viewModelLazy.sessionRepository.isSessionOpen() }?.start(this, true)
    }
}
