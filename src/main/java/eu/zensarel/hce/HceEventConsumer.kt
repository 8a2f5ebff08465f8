/*
 * Reacts to HCE stream events by key. A serial number update is stored in preferences, a dump
 * refresh builds a PERSO dump under the shared semaphore and caches it, and a success-close event
 * either runs DataSynchronizer or pushes validations in the background. RxJava delivers each event
 * through accept. The background push ends in notifyEmulatedCardContentUpdated, which reaches the
 * listener that HceSubscriber holds weakly.
 */
package eu.zensarel.hce

import android.app.Application
import android.content.Context
import eu.zensarel.callbacks.CredentialsProvider
import eu.zensarel.callbacks.DatabaseProvider
import eu.zensarel.callbacks.ValidationSync
import eu.zensarel.codec.AppPreferences
import eu.zensarel.cache.SemaphoreHolder
import eu.zensarel.sync.DataSynchronizer
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils
import eu.zensarel.events.SseEvent
import eu.zensarel.keycache.DumpCache
import eu.zensarel.keys.PreferencesStore
import eu.zensarel.offline.OfflineChecker
import eu.zensarel.sdkticketing.EmulatedCardUpdateInterface
import eu.zensarel.sdkticketing.SdkConfig
import eu.zensarel.sdkticketing.SdkInitializer
import eu.zensarel.sdkticketing.validation.domain.entities.DUMP_TYPE
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

class HceEventConsumer(val application: Application) :
    io.reactivex.functions.Consumer<Any> {
    fun handleEvent(event: SseEvent) {
        // Keys not listed here are ignored.
        when (event.key) {
            "SERVICE_SERIAL_NUMBER_UPDATED" -> {
                val serialNumber = event.serialNumber
                try {
                    // A failure while storing is logged and not rethrown.
                    PreferencesStore
                        .putString(
                            serialNumber,
                            "FULL_SERIAL_NUMBER_PART_SHARED_PREFERENCES"
                        )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }

            "DUMP_OBJECT_NEED_TO_BE_REFRESHED" -> {
                // Makes sure the SDK configuration instance exists.
                SdkConfig.getInstance()
                // The service id is read as a string and converted below: "12" becomes 12, and
                // anything non-numeric becomes 0.
                val sharedPreferencesServiceId =
                    AppPreferences.getValue(0, "SHARED_PREFERENCES_CURRENT_SDK_SERVICE_ID").toString()
                val context: Context = application
                try {
                    // The finally block releases the semaphore even when dump creation throws.
                    SemaphoreHolder.semaphore.acquire()
                    val validationSync: ValidationSync =
                        DatabaseProvider.getDatabase(context.applicationContext)
                    val dump: Dump? = validationSync.createDump(
                        sharedPreferencesServiceId.toIntOrNull() ?: 0,
                        DUMP_TYPE.PERSO,
                        context
                    )
                    // A null dump leaves the cache untouched.
                    if (dump != null) {
                        DumpCache.initialize(context)
                        DumpCache.saveDump(dump)
                    }
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                } finally {
                    SemaphoreHolder.semaphore.release()
                }
            }

            "SS_CLOSED_ON_SUCCESS" -> {
                StringUtils.logModuleUsage("EVENT KEY SS CLOSED ON SUCCESS RECEIVED")
                val sharedPreferencesServiceId =
                    SdkInitializer.instance().getCurrentSdkServiceId()
                // When the check returns true, data is synced with the current credentials,
                // service id and SDK identifier.
                if (OfflineChecker.check(
                        application,
                        sharedPreferencesServiceId
                    )
                ) {
                    val serviceId: String = SdkInitializer.instance().getCurrentSdkServiceId()
                    val sdkIdentifier: String = SdkInitializer.instance().getSdkIdentifier()
                    DataSynchronizer.sync(
                        application,
                        CredentialsProvider.getCredentials(), serviceId, sdkIdentifier
                    )
                }
                // The check is called again rather than reused, so the background push below runs
                // only when this second call returns false.
                if (OfflineChecker.check(
                        application,
                        SdkInitializer.instance().getCurrentSdkServiceId()
                    )
                ) {
                    return
                }
                StringUtils.logModuleUsage("CALL USER PUSH VALIDATION METHOD")
                val validationSync: ValidationSync =
                    DatabaseProvider.getDatabase(application)
                val serviceId: String = SdkInitializer.instance().getCurrentSdkServiceId()
                // This branch has no try/catch, so an exception here propagates out of accept; the
                // lambda is the callback that notifies the card listener.
                validationSync.syncInBackground(
                    serviceId,
                    application
                ) { notifyEmulatedCardContentUpdated() }
            }
        }
    }

    companion object {
        fun notifyEmulatedCardContentUpdated() {
            // The weak reference yields null when no listener was set or it has been collected,
            // and then nothing is called; a non-null value of another type fails the cast.
            val emulatedCardUpdateInterface =
                HceSubscriber.emulatedCardListener.get() as EmulatedCardUpdateInterface?
            if (emulatedCardUpdateInterface == null) return
            emulatedCardUpdateInterface.onEmulatedCardContentUpdated()
        }
    }

    /**
     * Any item that is not an SseEvent throws ClassCastException here.
     */
    override fun accept(obj: Any) {
        handleEvent(obj as SseEvent)
    }
}
