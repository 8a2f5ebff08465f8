package fr.selberex.android.activity.home

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.common.MapNavigationTarget
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.ActivityHomeBinding
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.ui.alert.AlertDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hosts the home navigation graph (nav_home), the alert overlay and the permission prompt.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {

    @Inject
    lateinit var hceRepository: HceRepositoryInterface

    private val viewModel: HomeViewModel by viewModels()
    private val binding: ActivityHomeBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Launched by SystemRepository to ask for a runtime permission while this activity is resumed;
     * the answer is read back through checkPermission.
     */
    var permissionLauncher: ActivityResultLauncher<String>? = null

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

        viewModel.navigationEvents.onEach { navigateTo(it) }.launchIn(lifecycleScope)
        viewModel.backEvents.onEach {
            // Nothing left to pop in the graph: the activity is closed
            if (!navController.popBackStack()) finish()
        }.launchIn(lifecycleScope)

        findViewById<ComposeView>(R.id.compose_dialog).setContent {
            val alert by viewModel.currentAlert.collectAsState()
            alert?.let { AlertDialog(alert = it, onDismiss = viewModel::dismissAlert) }
        }

        // Extras set by SplashScreenActivity; only on a fresh start, not on recreation
        if (savedInstanceState == null) {
            when {
                intent.getBooleanExtra("shouldOpenLogin", false) -> viewModel.navigate(MapNavigationTarget.Connection())
                intent.getBooleanExtra("shouldOpenFavorites", false) -> viewModel.navigate(MapNavigationTarget.Favorites())
            }
        }
    }

    /**
     * The pending target for the map screen, handed out once.
     */
    fun mapNavigationTarget(): MapNavigationTarget? = viewModel.consumeMapNavigation()

    /**
     * Map targets go back to the map, which then reads them through mapNavigationTarget; other
     * targets open their destination with its arguments. The program emits Connection and Favorites
     * (this activity's extras), Map (the lines map), Default (the account home's back) and Reset
     * (the account's deletion), each a destination of nav_home.
     */
    private fun navigateTo(target: MapNavigationTarget) {
        val controller = navController
        if (target.destinationId == R.id.map_fragment) {
            controller.popBackStack(R.id.mapFragment, false)
        } else {
            controller.navigate(target.destinationId, target.arguments)
        }
    }
}
