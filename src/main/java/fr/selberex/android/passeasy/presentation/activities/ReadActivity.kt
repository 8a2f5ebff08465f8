package fr.selberex.android.passeasy.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.ActivityRceBaseBinding
import fr.selberex.android.fragment.loadingSuccess.LoadingSuccessFragment
import fr.selberex.android.passeasy.presentation.fragments.ErrorFragment
import fr.selberex.android.passeasy.presentation.fragments.LoaderFragment
import fr.selberex.android.passeasy.presentation.fragments.ReadFragment
import fr.selberex.android.passeasy.presentation.models.read.ReadFragments
import fr.selberex.android.passeasy.presentation.models.read.ReadState
import fr.selberex.android.passeasy.presentation.models.read.ReadStatus
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.emptyFlow

/**
 * Reads the RCE card by NFC and shows the fragment matching the read state; a read card opens
 * ContractsActivity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ReadActivity : Hilt_ReadActivity() {

    // Set by ReadActivity_MembersInjector.
    @Inject
    lateinit var hceRepository: HceRepositoryInterface

    @Inject
    lateinit var referentielRepository: ProductLocalizationRepositoryInterface

    private val viewModel: ReadViewModel by viewModels()

    private lateinit var binding: ActivityRceBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRceBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This screen has no wallet views, so the click flows are empty.
        viewModel.bind(emptyFlow(), emptyFlow(), emptyFlow(), emptyFlow(), emptyFlow(), emptyFlow())

        viewModel.readState.observe(this) { readState -> applyState(readState) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshConnectivity()
        // The view model holds the application context, so the reading script gets this activity.
        if (viewModel.readState.value?.canRead != false) {
            viewModel.startReading(this)
        }
    }

    private fun applyState(readState: ReadState) {
        when (readState.fragmentToDisplay) {
            ReadFragments.READ -> showFragment(ReadFragment.create(viewModel))
            ReadFragments.READING,
            ReadFragments.WRITING,
            ReadFragments.CHARGEMENT_EN_COURS -> showFragment(LoaderFragment.getGenericLoader())
            // The card read (and what was written onto it) with its success message
            ReadFragments.CHARGEMENT_SUCCESS -> showFragment(
                LoadingSuccessFragment.getChargementSuccessFragment().apply { setViewModel(viewModel.getSuccessViewModel()) }
            )
            ReadFragments.NETWORK_ERROR -> showFragment(
                ErrorFragment.newNetworkErrorInstance { viewModel.refreshConnectivity() }
            )
            ReadFragments.NFC_ERROR -> showFragment(
                ErrorFragment.newInstance(
                    R.string.rce_nfc_disabled_title,
                    R.string.rce_nfc_disabled_label,
                    R.string.rce_alert_button_title_retry
                ) { viewModel.startReading(this) }
            )
            ReadFragments.READ_ERROR,
            ReadFragments.INCOMPATIBLE -> showFragment(
                ErrorFragment.newInstance(
                    R.string.rce_generic_failed_message,
                    0,
                    R.string.rce_read_card_again
                ) { readAgain() }
            )
            ReadFragments.SERVICE_ERROR -> showFragment(
                ErrorFragment.newInstance(
                    R.string.rce_alert_unavailable_service_title,
                    R.string.rce_alert_unavailable_service_description,
                    R.string.passeasy_btn_close
                ) { finish() }
            )
            ReadFragments.CONTRACTS -> {
                startActivity(Intent(this, ContractsActivity::class.java))
                // Back on this screen, the next read starts from the idle state.
                viewModel.readState.value = readState.onReadStatusChanged(ReadStatus.READ)
            }
        }
    }

    private fun readAgain() {
        viewModel.readState.value =
            viewModel.readState.value?.onReadStatusChanged(ReadStatus.READ)
        viewModel.startReading(this)
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.rce_base_activity_frame, fragment).commit()
    }

    companion object {
        /**
         * Opens the read screen over the existing one; isRce is passed as the IS_RCE extra.
         */
        fun start(context: Context, isRce: Boolean) {
            context.startActivity(Intent(context, ReadActivity::class.java).apply {
                putExtra("IS_RCE", isRce)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        }
    }
}
