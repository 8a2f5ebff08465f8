package eu.zensarel.hce

import android.app.Application
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils
import eu.zensarel.api2.HceApi
import java.lang.ref.WeakReference

object HceSubscriber {

    /**
     * Subscriptions are kept here, so calling subscribe twice adds a second active subscription.
     */
    val disposables = ol.a_2()
    /**
     * Held weakly so that registering a listener does not keep it alive.
     */
    var emulatedCardListener = WeakReference<Any?>(null)

    fun subscribeToHceEvents(application: Application) {
        try {
            StringUtils.logModuleUsage("SUBSCRIBE ON HCE EVENTS")
            val subscription = HceApi.updates
                .h(yl.a_2.a())
                .c(yl.a_2.a())
                .e(
                    HceEventConsumer(application),
                    ErrorLoggingConsumer
                )
            // Failures while building the subscription are logged and the app keeps running
            // without HCE events.
            disposables.c(subscription)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
