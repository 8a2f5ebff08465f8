package fr.selberex.android.activity.hce

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.ActivityHceBinding

/**
 * Hosts the HCE ticket flow (nav_hce): buy tickets, basket, coupon, payment, purchase history.
 * Extras: showHistory or showCoupon open that screen as the first one; renewProductId is passed
 * to the buy tickets screen, which then shows that tariff first.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HCEActivity : Hilt_HCEActivity() {

    private val binding: ActivityHceBinding by viewBinding(CreateMethod.INFLATE)

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The graph is set here rather than in the layout so the start screen can be chosen from
        // the extras; set on each creation, the controller restores its own back stack.
        val controller = navController
        val graph = controller.navInflater.inflate(R.xml.nav_hce)
        val start = when {
            intent.getBooleanExtra("showHistory", false) -> R.id.hcePurchaseHistoryFragment
            intent.getBooleanExtra("showCoupon", false) -> R.id.addCouponFragment
            else -> null
        }
        // Screens missing from nav_hce are skipped
        if (start != null && graph.findNode(start) != null) graph.setStartDestination(start)
        controller.setGraph(graph, intent.extras)
    }
}
