/*
 * Shows the splash layout, asks the view model to load data for the launch URI, then opens
 * HomeActivity at most once. Two sources race to trigger that navigation. One is a one-second
 * timer that picks LOGIN or OK from the launch data, and the other is the view model's
 * splash-loaded flow. Whichever arrives first navigates, and the two flags drop every later
 * emission. An update-needed signal instead blocks navigation and shows a non-cancelable dialog
 * that opens the store listing.
 */
package fr.selberex.android.activity.splashscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.databinding.ActivitySplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(AppCompatActivity::class)
class SplashScreenActivity() : Hilt_SplashScreenActivity() {

    private val viewModel: SplashScreenViewModel by viewModels()
    private val binding: ActivitySplashBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Set to false when the update dialog appears, so no emission from either source leaves the
     * splash while the dialog is up.
     */
    private var navigationAllowed = true

    /**
     * Set by the first emission that passes the filters, so the other source cannot start
     * HomeActivity a second time.
     */
    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("Splashscreen", "|-> SplashScreenActivity : onCreate")
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val dataString = intent?.dataString

        viewModel.onUpdateApplicationNeeded
            .filter { it }
            .onEach {
                navigationAllowed = false
                AlertDialog.Builder(this)
                    .setTitle(R.string.update_needed)
                    .setMessage(R.string.update_needed_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.update_button_title) { _, _ ->
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "market://details?id=fr.selberex.android"
                                )
                            )
                        )
                    }
                    .show()
            }.launchIn(lifecycleScope)

        viewModel.loadData(dataString)

        // After one second, emits LOGIN when the launch data mentions "login", otherwise OK
        val loadFlow = flowOf(Unit).map {
            delay(1_000)
            // A null data string gives null rather than true, so it yields OK, while a data string
            // ending in "/login" yields LOGIN.
            if (dataString?.contains("login") == true) {
                SplashState.LOGIN
            } else {
                SplashState.OK
            }
        }

        // Both sources are collected in lifecycleScope, so neither navigates after the activity is
        // destroyed.
        merge(loadFlow, viewModel.onSplashLoaded)
            .filter { navigationAllowed }
            .filterNot { navigated }
            .onEach { state ->
                navigated = true
                Log.d("Splashscreen", "|-> SplashScreenActivity : startActivity")
                when (state) {
                    SplashState.LOGIN -> {
                        startActivity(
                            Intent(
                                this, HomeActivity::class.java
                            ).putExtra("shouldOpenLogin", true)
                        )
                        // Finishing removes the splash from the back stack, so Back from home does
                        // not return here.
                        finish()
                    }

                    else -> {
                        // Passes on the incoming favorites flag, defaulting to false when it is
                        // absent.
                        startActivity(
                            Intent(
                                this, HomeActivity::class.java
                            ).putExtra(
                                "shouldOpenFavorites", intent.getBooleanExtra(
                                    "shouldOpenFavorites", false
                                )
                            )
                        )
                        finish()
                    }
                }
            }.launchIn(lifecycleScope)
    }
}
