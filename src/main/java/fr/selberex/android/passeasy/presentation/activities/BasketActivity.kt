/*
 * Hosts the basket screen and swaps the fragment in activity_rce_basket_frame to match each
 * basketState emission from BasketViewModel. onCreate binds the view model, sets up the header,
 * then observes the state: each emission rebuilds all five fragments, shows the one matching the
 * state and refreshes the card number and rights labels. Back presses, error buttons and
 * sharedGoToRead events all route to ReadActivity or HomeActivity through the two start helpers.
 */
package fr.selberex.android.passeasy.presentation.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.passeasy.presentation.fragments.BasketFragment
import fr.selberex.android.passeasy.presentation.fragments.ErrorFragment
import fr.selberex.android.passeasy.presentation.fragments.LoaderFragment
import fr.selberex.android.passeasy.presentation.models.basket.BasketErrorState
import fr.selberex.android.passeasy.presentation.models.basket.BasketErrorType
import fr.selberex.android.passeasy.presentation.models.basket.BasketLodingState
import fr.selberex.android.passeasy.presentation.models.basket.BasketViewModel
import fr.selberex.android.passeasy.presentation.models.basket.InBasketState
import fr.selberex.android.passeasy.presentation.models.basket.ProcessingPaymentState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows the RCE basket of a card and switches the displayed fragment on the basket state.
 */
@AndroidEntryPoint(RCEBaseActivity::class)
class BasketActivity : Hilt_BasketActivity() {
    /**
     * Obtained through viewModels(), so the same instance survives configuration changes while the
     * activity's fragments are rebuilt.
     */
    private val viewModel: BasketViewModel by viewModels()

    /**
     * These five fields are assigned only inside the basketState observer, so they stay
     * uninitialized until the first emission and any earlier read would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var basketFragment: BasketFragment
    private lateinit var loaderFragment: LoaderFragment
    private lateinit var networkErrorFragment: ErrorFragment
    private lateinit var unavailableFragment: ErrorFragment
    private lateinit var genericErrorFragment: ErrorFragment

    override fun onBackPressed() {
        // The value is read synchronously; before any emission it is null, which falls to the else
        // branch and the default back behaviour.
        when (viewModel.basketState.value) {
            // On a basket error, going back reloads the read screen
            is BasketErrorState -> startReadActivity()
            else -> super.onBackPressed()
        }
    }

    // region IMPLEMENTATION
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.bind()
        // Collected in lifecycleScope, so collection stops when the activity is destroyed; each
        // event relaunches the read screen.
        viewModel.sharedGoToRead.onEach { startReadActivity() }.launchIn(lifecycleScope)
        setContentView(R.layout.activity_rce_basket)

        // Points sessionRepository at the view model's repository so both read the same session.
        sessionRepository = viewModel.sessionRepository

        findViewById<ImageView>(R.id.activity_rce_basket_backButton).setOnClickListener {
            // Routed through onBackPressed so the header button follows the same error-state rule
            // as the system back key.
            onBackPressed()
        }

        findViewById<ImageView>(R.id.activity_rce_basket_backButton).setColorFilter(Color.WHITE)

        findViewById<ImageView>(R.id.activity_rce_basket_card_picto).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.card_pastel_picto,
                null
            )
        )
        findViewById<ImageView>(R.id.activity_rce_basket_card_picto).setColorFilter(Color.WHITE)

        // Runs on each state emission, creating fresh fragment instances every time, so each
        // replace below attaches a new fragment rather than reusing one already shown.
        viewModel.basketState.observe(this) { basketState ->
            basketFragment = BasketFragment.newInstance(viewModel)
            loaderFragment = LoaderFragment.getGenericLoader()
            // EmptyClickListener makes this error screen's button do nothing.
            networkErrorFragment = ErrorFragment.newNetworkErrorInstance(EmptyClickListener)
            unavailableFragment = ErrorFragment.newInstance(
                R.string.rce_alert_unavailable_service_title,
                R.string.rce_alert_unavailable_service_description,
                R.string.passeasy_btn_close
            ) {
                startHomeActivity()
            }
            genericErrorFragment = ErrorFragment.newInstance(
                R.string.rce_generic_failed_message, 0, R.string.passeasy_btn_close
            ) {
                startReadActivity()
            }

            when (basketState) {
                is BasketLodingState -> showFragment(R.id.activity_rce_basket_frame, loaderFragment)
                is InBasketState -> showFragment(R.id.activity_rce_basket_frame, basketFragment)
                is BasketErrorState -> {
                    // Error types not listed here leave whatever fragment is currently in the
                    // frame.
                    when (basketState.basketErrorType) {
                        BasketErrorType.NETWORK_ERROR -> {
                            showFragment(R.id.activity_rce_basket_frame, networkErrorFragment)
                        }

                        BasketErrorType.HS_ERROR -> {
                            showFragment(R.id.activity_rce_basket_frame, unavailableFragment)
                        }

                        BasketErrorType.GENERIC_ERROR -> {
                            showFragment(R.id.activity_rce_basket_frame, genericErrorFragment)
                        }

                        else -> {}
                    }
                }

                is ProcessingPaymentState -> startActivity(Intent(this, PaymentActivity::class.java))
                else -> {}
            }

            // If the card or its serial number is null, the text is set to null, which shows an
            // empty label.
            findViewById<TextView>(R.id.activity_rce_basket_card_id).text =
                basketState.basket.card?.serialNumber

            // The == true comparison makes a null card or null profile list take the else branch
            // and hide both rights views.
            if (basketState.basket.card?.validProfils?.isNotEmpty() == true) {
                findViewById<TextView>(R.id.rce_basket_droits_label).visibility = View.VISIBLE
                findViewById<TextView>(R.id.rce_basket_droits).visibility = View.VISIBLE
                // A null localizable leaves the rights text empty while the views stay visible.
                findViewById<TextView>(R.id.rce_basket_droits).text =
                    basketState.basket.card?.getValidRightsLocalizable()?.let {
                        it1 ->
                        it1.localize(this)
                    }
            } else {
                findViewById<TextView>(R.id.rce_basket_droits_label).visibility = View.GONE
                findViewById<TextView>(R.id.rce_basket_droits).visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so returning to this screen with a closed session reopens the
        // read screen.
        if (viewModel.sessionRepository.isSessionOpen().not()) {
            ReadActivity.start(this, true)
        }
    }

    private fun startHomeActivity() {
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing HomeActivity in the
        // task instead of stacking a new copy on top.
        startActivity(Intent(this, HomeActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
    }

    private fun startReadActivity() {
        startActivity(Intent(this, ReadActivity::class.java).apply {
            // Marks the read screen as opened from the RCE flow.
            putExtra("IS_RCE", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }

    private fun showFragment(id: Int, fragment: Fragment) {
        // replace drops the fragment currently in the container; commit runs asynchronously and
        // throws IllegalStateException if called after the activity's state is saved.
        supportFragmentManager.beginTransaction().replace(id, fragment).commit()
    }
    // endregion
}
