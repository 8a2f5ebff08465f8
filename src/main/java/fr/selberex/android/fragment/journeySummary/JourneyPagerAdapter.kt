/*
 * Builds one JourneySummaryFragment per journey for a ViewPager2 and gathers the issue clicks of
 * every page into one shared flow. Each call to createFragment passes the child's onIssueClick
 * through forwardTo into mutableIssueClicks and launches that in this adapter's main-thread scope.
 * A null journey list gives zero pages.
 */
package fr.selberex.android.fragment.journeySummary

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.model.JourneyX
import fr.selberex.android.model.Line
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn

class JourneyPagerAdapter(
  val journeys: List<JourneyX>?,
  fragmentManager: FragmentManager,
  lifeCycle: Lifecycle
) :
  FragmentStateAdapter(fragmentManager, lifeCycle), CoroutineScope {

  private val mutableIssueClicks = MutableSharedFlow<Line>()
  val onIssueClick: SharedFlow<Line> = mutableIssueClicks.asSharedFlow()

  /**
   * The context is only the Main dispatcher, with no Job, so every collection launched here runs
   * on the main thread.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main

  override fun createFragment(position: Int): JourneySummaryFragment {
    val child = JourneySummaryFragment(journeys?.get(position), position)
    // Each created page starts its own collection, so a page created again adds another one.
    child.onIssueClick.forwardTo(mutableIssueClicks).launchIn(this)

    return child
  }

  override fun getItemCount(): Int {
    return journeys?.size ?: 0
  }
}
