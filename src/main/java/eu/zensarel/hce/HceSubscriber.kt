/*
 * Subscribes an HceEventConsumer to HceApi.updates, subscribing and delivering on the io
 * scheduler, and keeps the subscription in a shared CompositeDisposable.
 */
package eu.zensarel.hce

import android.app.Application
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils
import eu.zensarel.api2.HceApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

object HceSubscriber {

    val disposables = CompositeDisposable()
    /**
     * Holds the card-update listener weakly; HceEventConsumer reads and casts it.
     */
    var emulatedCardListener = WeakReference<Any?>(null)

    fun subscribeToHceEvents(application: Application) {
        try {
            StringUtils.logModuleUsage("SUBSCRIBE ON HCE EVENTS")
            val subscription = HceApi.updates
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    HceEventConsumer(application),
                    ErrorLoggingConsumer
                )
            // Each call adds a new subscription, so calling twice delivers every event to two
            // consumers.
            disposables.add(subscription)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
