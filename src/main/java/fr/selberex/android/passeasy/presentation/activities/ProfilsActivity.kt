/*
 * Shows the profiles stored on the card held by ReadViewModel. A header shows the card serial
 * number, followed by a list of valid and invalid profiles, or an empty-state panel when neither
 * list has entries. All setup happens once in onCreate, which also hands the view model's session
 * repository to the base class so its pause and resume handling can run.
 */
package fr.selberex.android.passeasy.presentation.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.passeasy.domain.entities.HasLabelAndValidity
import fr.selberex.android.passeasy.presentation.fragments.HeaderFragment
import fr.selberex.android.passeasy.presentation.fragments.ProfilsRecyclerViewAdapter
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel

/**
 * Naming RCEBaseActivity here puts it behind Hilt_ProfilsActivity, so the base class's onPause and
 * onResume session handling applies to this screen.
 */
@AndroidEntryPoint(RCEBaseActivity::class)
class ProfilsActivity : Hilt_ProfilsActivity() {

    companion object Factory {
        fun getInstance(): ProfilsActivity {
            return ProfilsActivity()
        }
    }

    private fun replaceFragment(id: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(id, fragment).commit()
    }

    private val readViewModel: ReadViewModel by viewModels()
    private lateinit var profilsAdapter: ProfilsRecyclerViewAdapter
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rce_profils)

        // This must be assigned before the first onResume, because the base class reads this
        // lateinit field there, and onCreate always runs first.
        sessionRepository = readViewModel.sessionRepository

        findViewById<ImageView>(R.id.activity_profils_backButton)
            .setColorFilter(Color.WHITE)
        findViewById<ImageView>(R.id.activity_profils_backButton)
            .setOnClickListener { onBackPressed() }
        recyclerView = findViewById(R.id.profils_recyclerview)

        // The header is added only when both the card and its serial number are non-null.
        readViewModel.card?.serialNumber?.let { reference ->
            replaceFragment(
                R.id.activity_profils_header,
                HeaderFragment.newInstance(R.string.rce_card_label, reference)
            )
        }

        val invalidProfils: MutableList<HasLabelAndValidity>? = readViewModel.card?.invalidProfils
        val validProfils: MutableList<HasLabelAndValidity>? = readViewModel.card?.validProfils

        // Either list may be null, and the placeholder is shown only when both are null or empty.
        if (validProfils.isNullOrEmpty() && invalidProfils.isNullOrEmpty()) {
            recyclerView.visibility = View.GONE
            val div = findViewById<LinearLayout>(R.id.expired_profils_empty)
            div.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            val div = findViewById<LinearLayout>(R.id.expired_profils_empty)
            div.visibility = View.GONE
            // Valid profiles form the main list and invalid ones are passed alongside. For
            // example, two valid profiles with a null invalid list give an adapter holding those
            // two and an empty invalid list.
            profilsAdapter = validProfils?.let {
                ProfilsRecyclerViewAdapter(
                    profils = it,
                    invalidProfils = invalidProfils
                        ?: emptyList<HasLabelAndValidity>() as MutableList<HasLabelAndValidity>
                )
            }!!
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = profilsAdapter
        }
    }
}
