/*
 * Hilt-injected view model that sends one screen-view analytics event per trackResume call,
 * passing itself as the ScreenAware source of the event.
 */
package app.rennemex

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.analytics.AnalyticsRepository
import app.screen.ScreenAware
import app.screen.ScreenEvents

@HiltViewModel
class RenneMexPassagesViewModel @Inject constructor(
    private val analytics: AnalyticsRepository
) : ViewModel(), ScreenAware {

    /**
     * Fixed name, identical to screenName.
     */
    override val fragmentName: String get() = "RenneMexPassagesScreen"

    override val screenName: String get() = "RenneMexPassagesScreen"

    fun trackResume() {
        analytics.track(ScreenEvents.screenView(this))
    }
}
