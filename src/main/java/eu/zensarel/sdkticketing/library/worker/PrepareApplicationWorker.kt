/*
 * Runs as a background WorkManager job that, while holding a permit from a shared semaphore, sets
 * up the SDK singletons, checks that the stored current service is installed in offline mode and,
 * if the connectivity check passes, processes pending actions. A missing secret key or an
 * uninstalled service ends the job as success. A failed connectivity check or any caught exception
 * ends it as failure. The finally block releases the permit on every path.
 */
package eu.zensarel.sdkticketing.library.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import eu.zensarel.connectivity.ConnectivityChecker
import eu.zensarel.securestore.SecureStoreProvider
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.sync.DataSynchronizer
import eu.zensarel.codec.AppPreferences
import eu.zensarel.callbacks.CredentialsProvider
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils
import eu.zensarel.keys.CryptoKeys
import eu.zensarel.sdkticketing.PrepareLock
import eu.zensarel.sdkticketing.SdkConfig
import eu.zensarel.sdkticketing.SdkInitializer
import eu.zensarel.sdkticketing.corelibfunctions.services.entities.GetServiceListModeEnum
import eu.zensarel.service2.ServiceManager

class PrepareApplicationWorker(
    appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    val context = appContext

    override suspend fun doWork(): Result {
        try {
        try {
            // Takes a permit from PrepareLock.semaphore; the outer finally returns it whatever the
            // outcome.
            PrepareLock.semaphore.acquire()
            StringUtils.logModuleUsage("DÉMARRAGE DU WORKER PREPARE APPLICATION");

        // Without a stored secret key the job stops here and reports success, so WorkManager does
        // not retry it.
        if (!CryptoKeys.hasSecretKey()) {
            return Result.success()
        }

        SdkInitializer.initialize(context)

            // A constructor failure is only logged; the !! on the next line then throws if the
            // instance is still null, and the outer catch turns that into failure.
            try {
                if (GatewayProvider.instance == null) {
                    GatewayProvider.instance = GatewayProvider(context);
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            GatewayProvider.instance!!;
            // Created once with the application context, then reused.
            if (ServiceRegistry.instance == null) {
                ServiceRegistry.instance = ServiceRegistry(context.getApplicationContext());
            }
            val serviceRegistry = ServiceRegistry.instance!!;
            SecureStoreProvider(context).load();

            ServiceRegistry.instance!!;
            SdkInitializer.getSdkConfig()::class.java
            // The current service id and the language are read again before each later call
            // instead of reusing these locals.
            var serviceId =
                AppPreferences.getInt(0, "SHARED_PREFERENCES_CURRENT_SDK_SERVICE_ID")
                    .toString();
            SdkInitializer.getSdkConfig()::class.java
            var language = SdkConfig.getLanguage();
            // Installation is checked in OFFLINE mode; an uninstalled service ends the job as
            // success.
            if (!ServiceManager.isServiceInstalled(
                    serviceId,
                    language,
                    CredentialsProvider.getCredentials(),
                    context,
                    GetServiceListModeEnum.OFFLINE
                )
            ) {
                return Result.success()
            }

            SdkInitializer.getSdkConfig()::class.java
            val currentServiceId = AppPreferences.getInt(
                0,
                "SHARED_PREFERENCES_CURRENT_SDK_SERVICE_ID"
            );
            SdkInitializer.getSdkConfig()::class.java
            language = SdkConfig.getLanguage();
            // Pending actions are processed only when this check passes; otherwise the job reports
            // failure.
            if (ConnectivityChecker.checkConnectivity(
                    currentServiceId,
                    context,
                    CredentialsProvider.getCredentials(),
                    language
                )
            ) {
                StringUtils.logModuleUsage("APPEL DE LA FONCTION treatPendingActionToDo FROM WORKER")

                SdkInitializer.getSdkConfig()::class.java
                serviceId =
                    AppPreferences.getInt(0, "SHARED_PREFERENCES_CURRENT_SDK_SERVICE_ID")
                        .toString();

                SdkInitializer.getSdkConfig()::class.java
                language = SdkConfig.getLanguage();
                DataSynchronizer.treatPendingActionToDo(
                    context,
                    CredentialsProvider.getCredentials(),
                    serviceId,
                    language
                );
            } else {
                return Result.failure()
            }
            StringUtils.logModuleUsage("WORKER PREPARE APPLICATION EXECUTION END")

            return Result.success()

        } catch (e: Exception) {
            // After it is logged, the exception falls through to the failure result below, once
            // the finally has released the permit.
            ErrorLogger.logException(e)
        }
        } finally {
            PrepareLock.semaphore.release()
        }
        // Reached only after a caught exception, since every other path returns inside the try.
        StringUtils.logModuleUsage("WORKER PREPARE APPLICATION EXECUTION END BUT WITH FAILURE")
        return Result.failure()
    }
}
