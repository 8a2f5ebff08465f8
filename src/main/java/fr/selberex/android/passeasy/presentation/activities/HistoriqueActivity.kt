/*
 * Shows the card's receipt history and lets the user export a receipt as a PDF. A single observer
 * on HistoriqueViewModel.historiqueState drives a two-step cycle. On a RceiptsChargingState it
 * queries the receipt DAO with the decrypted card serial and writes a ReceiptsChargedState back
 * into historiqueState. That same observer then renders the charged state as either the list or
 * the empty view. onResume calls viewModel.refresh on every resume, and each state received also
 * rebuilds the header fragment.
 */
package fr.selberex.android.passeasy.presentation.activities

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.passeasy.data.PasseasyDataBase
import fr.selberex.android.passeasy.data.mappers.ReceiptMapper
import fr.selberex.android.passeasy.domain.entities.Receipt
import fr.selberex.android.passeasy.presentation.fragments.GeneratePDFListener
import fr.selberex.android.passeasy.presentation.fragments.HeaderFragment
import fr.selberex.android.passeasy.presentation.fragments.HistoriquesRecyclerViewAdapter
import fr.selberex.android.passeasy.presentation.models.historique.HistoriqueViewModel
import fr.selberex.android.passeasy.presentation.models.historique.RceiptsChargingState
import fr.selberex.android.passeasy.presentation.models.historique.ReceiptsChargedState
import fr.selberex.android.utils.InvoicePdfGenerator

@AndroidEntryPoint(RCEBaseActivity::class)
class HistoriqueActivity : Hilt_HistoriqueActivity() {

    private val viewModel by viewModels<HistoriqueViewModel>()

    /**
     * Below API M this does nothing. When the write permission is denied, it only raises the
     * request, so this call produces no PDF. The third argument of generatePdf is passed as false.
     */
    fun downloadReceipt(receipt: Receipt) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The PDF is written to external storage, so the permission is requested first
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
            } else {
                InvoicePdfGenerator().generatePdf(receipt, this, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rce_historique)
        sessionRepository = viewModel.sessionRepository

        findViewById<ImageView>(R.id.activity_historique_backButton)
            .setColorFilter(Color.WHITE)

        findViewById<ImageView>(R.id.activity_historique_backButton)
            .setOnClickListener { onBackPressed() }

        // getDatabase may return null; then receiptDao is null, the query is skipped, and a
        // charging state never advances to a charged state.
        val receiptDao = PasseasyDataBase.getDatabase(this)?.receiptDao()

        // The header is replaced on every emission, including the charged state this observer
        // posts itself.
        viewModel.historiqueState.observe(this) { historiqueState ->
            historiqueState.card?.serialNumber?.let { serialNumber ->
                HeaderFragment.newInstance(R.string.rce_card_label, serialNumber)
                    ?.let { rceHeader ->
                        supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.activity_historique_header, rceHeader)
                            .commit()
                    }
            }

            if (historiqueState is RceiptsChargingState) {
                // Each time the DAO's receipts emit, the state is overwritten with a new
                // ReceiptsChargedState that keeps the same card. This re-enters this observer
                // through the else branch.
                receiptDao?.getReceipts(
                    ReceiptMapper.decrypt(historiqueState.card?.serialNumber)
                )?.observe(this) { receipts ->
                    viewModel.historiqueState.value = ReceiptsChargedState(
                        historiqueState.card,
                        ReceiptMapper.fromDtoList(receipts)
                    )
                }
            } else if (historiqueState is ReceiptsChargedState) {
                // An empty receipt list hides the recycler view and shows the empty layout; no
                // adapter is set in that case.
                if (historiqueState.receipts.isEmpty()) {
                    findViewById<LinearLayout>(R.id.rce_historiques_empty).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rce_historiques_recyclerview).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.rce_historiques_empty).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rce_historiques_recyclerview).visibility = View.VISIBLE
                    // A new adapter is built for each charged state. Its listener sends a tapped
                    // receipt to downloadReceipt.
                    findViewById<RecyclerView>(R.id.rce_historiques_recyclerview).adapter =
                        HistoriquesRecyclerViewAdapter(
                            historiqueState, object : GeneratePDFListener {
                                override fun onGeneratePdf(v: View?, receipte: Receipt) {
                                    downloadReceipt(receipte)
                                }
                            }
                        )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after onCreate on first start and again whenever the activity returns to the
        // foreground.
        viewModel.refresh()
    }

}
