/*
 * Background WorkManager job that uploads stored validations to the server one at a time, and
 * marks each accepted one as archived. It holds ValidationSync's shared semaphore for the whole
 * run, so it cannot overlap with other code that takes that permit. Before reading the registry,
 * it sets up the SDK, ServiceRegistry and GatewayProvider with the context; the no-argument
 * getInstance calls later in the run come after that setup. A rejected push leaves its validation
 * unarchived for a later run. An exception stops the loop and ends the run with failure.
 */
package eu.zensarel.sdkticketing.shared.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import retrofit2.Response
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.isSuccessful
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.callbacks.CredentialsProvider
import eu.zensarel.callbacks.ValidationSync
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.keys.CryptoKeys
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.SdkConfig
import eu.zensarel.sdkticketing.SdkInitializer
import eu.zensarel.sdkticketing.validation.domain.entities.UserPushValidationRESP
import eu.zensarel.sdkticketing.validation.domain.entities.Validation
import eu.zensarel.sdkticketing.validation.infra.httpgateway.HttpValidationGateway

class SyncLocalValidationDataWithServerWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        val syncSemaphore = ValidationSync.syncSemaphore
        try {
            // acquire blocks the worker thread until a permit is free. The release in finally
            // returns the permit on every exit, including the early success return.
            syncSemaphore.acquire()
            // With no secret key, nothing is sent, and the run still reports success.
            if (!CryptoKeys.hasSecretKey()) {
                return Result.success()
            }

            SdkInitializer.initialize(context)
            ServiceRegistry.getInstance(context)

            // A failure to create the gateway provider is only logged, and the run goes on.
            try { GatewayProvider.getInstance(context) }
            catch (e:Exception) {
                ErrorLogger.logException(e)
            }

            val registry: ServiceRegistry = ServiceRegistry.getInstance()
            val offlineData = registry.validations
            // Null or empty offline data goes straight to success.
            if (offlineData != null) {
                if (offlineData.isNotEmpty()) {
                    // Push each stored validation separately and archive it once the server accepted it
                    for (validation in offlineData) {
                        // Each request sends a one-element array, so the outcome is checked and
                        // archived per validation.
                        val data = arrayOf<Validation>(validation)
                        val provider: GatewayProvider = GatewayProvider.getInstance()
                        val gateway: HttpValidationGateway =
                            provider.getValidationGateway()
                        val cred: CallerCredentials = CredentialsProvider.getCredentials()
                        val serviceId: Int = validation.serviceId
                        SdkConfig.getInstance()
                        val sdkConfig = SdkConfig.getConfig()
                        val userPushValidationCall =
                            gateway.userPushValidation(data, cred, serviceId, sdkConfig)

                        val response: Response<UserPushValidationRESP> =
                            userPushValidationCall.execute()
                        // Archiving needs all four: an HTTP success, a non-null body, non-null
                        // returnedData, and returnedData.isSuccessful(). Any other outcome skips
                        // this validation and the loop continues.
                        if (response.isSuccessful) {
                            val resp = response.body()
                            if (resp != null) {
                                val returnedData = resp.returnedData
                                if (returnedData != null) {
                                    if (returnedData.isSuccessful()) {
                                        // apply sets archived on the same object, and
                                        // updateValidation then stores that change.
                                        registry.updateValidation(validation.apply {
                                            archived = true
                                        })
                                    }
                                }
                            }
                        }

                    }

                }


            }

            return Result.success()
        } catch(e: Exception) {
            // This catch also covers network errors thrown by execute, so any validations after a
            // failed call are not tried in this run.
            ErrorLogger.logException(e)
            return Result.failure()
        } finally {
            syncSemaphore.release()
        }
    }
}
