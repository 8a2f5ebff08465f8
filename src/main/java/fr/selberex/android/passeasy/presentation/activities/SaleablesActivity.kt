/*
 * Activity that shows the saleables for a card. On create it binds the view model to
 * saleablesFlow, sets up the header and observes saleablesState. Each non-null state puts a new
 * SaleablesFragment, built from the view model, into the frame and fills in the card's serial
 * number and rights. Each onResume pushes a Unit into the flow and sets the renewal mode from the
 * "Renewal" intent extra, which also picks the title.
 */
package fr.selberex.android.passeasy.presentation.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.fragment.rce.saleables.SaleablesFragment
import fr.selberex.android.passeasy.presentation.models.saleables.SaleablesViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint(RCEBaseActivity::class)
class SaleablesActivity : Hilt_SaleablesActivity() {

    /**
     * commit() schedules the transaction instead of running it at once, and its returned
     * identifier is ignored by the caller.
     */
    private fun replaceFragment(id: Int, fragment: Fragment): Int {
        return supportFragmentManager.beginTransaction().replace(id, fragment).commit()
    }

    private val viewModel: SaleablesViewModel by viewModels()
    /**
     * Assigned only in the state observer, so reading it before the first non-null state throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rceSaleablesFragment: SaleablesFragment

    /**
     * No replay and no buffer: an emit with no collector is lost. The view model collects it from
     * onCreate, so the Unit forwarded on each onResume reaches it.
     */
    private val saleablesFlow = MutableSharedFlow<Unit>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rce_saleables)
        viewModel.bind(saleablesFlow)
        sessionRepository = viewModel.sessionRepository

        findViewById<ImageView>(R.id.activity_rce_saleables_backButton).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.activity_rce_saleables_backButton)
            .setColorFilter(Color.WHITE)
        // A missing "Renewal" extra counts as false, so the recharge title is shown and the
        // subscription title appears only for an explicit true.
        findViewById<TextView>(R.id.activity_rce_saleables_backButton_title).text =
            if (intent.getBooleanExtra("Renewal", false))
                resources.getText(R.string.rce_abonnement_title) as String
            else
                resources.getText(R.string.rce_recharge_card_title) as String
        findViewById<ImageView>(R.id.activity_rce_saleables_card_picto).setImageDrawable(
            resources.getDrawable(
                R.drawable.card_pastel_picto
            )
        )
        findViewById<ImageView>(R.id.activity_rce_saleables_card_picto).setColorFilter(
            Color.WHITE
        )
        // Null states are skipped. Each later state creates a fresh fragment and replaces the one
        // in the frame, so the frame always reflects the latest state.
        viewModel.saleablesState.observe(this) { state ->
            state ?: return@observe
            rceSaleablesFragment = SaleablesFragment.createInstance(viewModel)
            replaceFragment(
                R.id.activity_rce_saleables_frame,
                rceSaleablesFragment
            )
            findViewById<TextView>(R.id.activity_rce_saleables_card_id).text =
                state.card.serialNumber

            // The rights label and text appear only when the card has at least one valid profile.
            // Otherwise they are GONE and take no layout space.
            if (state.card.validProfils.isNotEmpty()) {
                findViewById<TextView>(R.id.rce_saleables_droits_label).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.rce_saleables_droits).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.rce_saleables_droits).text =
                    state.card.getValidRightsLocalizable().localize(this)
            } else {
                findViewById<TextView>(R.id.rce_saleables_droits_label).visibility =
                    View.GONE
                findViewById<TextView>(R.id.rce_saleables_droits).visibility =
                    View.GONE
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Signals the view model each time the screen comes back: one Unit forwarded to
        // saleablesFlow.
        flowOf(Unit).forwardTo(saleablesFlow).launchIn(lifecycleScope)
        // Reads the same extra with the same default as the title, so the renewal mode and the
        // header stay consistent on every resume.
        viewModel.setRenewalMode(intent.getBooleanExtra("Renewal", false))
    }
}
