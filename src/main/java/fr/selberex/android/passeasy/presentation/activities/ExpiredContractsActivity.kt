/*
 * Shows the card's expired contracts in a list, newest expiration first, under a header fragment
 * that carries the card serial number. All the work happens once in onCreate. It reads the card
 * from ReadViewModel, builds and installs the header, sorts the invalid contracts, attaches them
 * to an ExpiredContractsRecyclerView adapter, and then shows either the list or the empty-state
 * view.
 */
package fr.selberex.android.passeasy.presentation.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.passeasy.domain.entities.Contract
import fr.selberex.android.passeasy.domain.entities.HasLabelAndValidity
import fr.selberex.android.passeasy.presentation.fragments.HeaderFragment
import fr.selberex.android.passeasy.presentation.fragments.contracts.ExpiredContractsRecyclerView
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel

@AndroidEntryPoint(RCEBaseActivity::class)
class ExpiredContractsActivity : Hilt_ExpiredContractsActivity() {

    private val viewModel by viewModels<ReadViewModel>()
    private lateinit var rceHeader: HeaderFragment
    private lateinit var contractsRecyclerView: ExpiredContractsRecyclerView
    private lateinit var emptyContractsView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var contracts: MutableList<HasLabelAndValidity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rce_expired_contracts)
        // Hands the view model's session repository to the inherited sessionRepository field right
        // after the layout is set.
        sessionRepository = viewModel.sessionRepository

        findViewById<ImageView>(R.id.activity_expired_contracts_backButton)
            .setImageDrawable(resources.getDrawable(R.drawable.back_arrow))

        findViewById<ImageView>(R.id.activity_expired_contracts_backButton)
            .setColorFilter(Color.WHITE)

        findViewById<ImageView>(R.id.activity_expired_contracts_cancelButton)
            .setOnClickListener { onBackPressed() }

        // The !! makes onCreate throw if the view model has no card or the card has no serial
        // number.
        rceHeader = viewModel.card?.serialNumber?.let {
            HeaderFragment.newInstance(R.string.rce_card_label, it)
        }!!

        recyclerView = findViewById(R.id.expired_contracts_recyclerview)
        emptyContractsView = findViewById(R.id.expired_contracts_empty)

        replaceFragment(R.id.activity_expired_contracts_header, rceHeader)
        contracts = viewModel.card!!.invalidContracts
        // Each entry is cast to Contract only to read expirationDate, so an element that is not a
        // Contract throws ClassCastException. The size check skips the sort for zero or one
        // entries.
        if (contracts.size > 1) {
            contracts.sortByDescending { (it as Contract).expirationDate }
        }

        // The adapter is attached even when the list is empty; the block below only swaps which
        // view is visible.
        contractsRecyclerView = ExpiredContractsRecyclerView(contracts)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = contractsRecyclerView

        if (contracts.isEmpty()) {
            recyclerView.visibility = View.GONE
            emptyContractsView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            emptyContractsView.visibility = View.GONE
        }
    }

    private fun replaceFragment(destId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(destId, fragment).commit()
    }

    /**
     * getInstance builds the activity with its plain constructor.
     */
    companion object Factory {
            fun getInstance(): ExpiredContractsActivity {
                return ExpiredContractsActivity()
            }
    }
}
