package eu.zensarel.sdkticketing

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import eu.zensarel.callbacks.PhoneCard
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.sdkticketing.library.worker.PrepareApplicationWorker
import eu.zensarel.sdkticketing.shared.worker.SyncLocalValidationDataWithServerWorker
import eu.zensarel.sdkticketing.validation.domain.entities.Validation
import fr.selberex.android.application.MainApplication
import fr.selberex.android.worker.workerParameters
import fr.selberex.stubs.ticketing.TicketingStandIn
import fr.selberex.stubs.transit.TransitServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's workers, made as WorkManager makes them through the app's worker factory, reach the ticketing servers. */
@RunWith(RobolectricTestRunner::class)
class SdkWorkersTest {
    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    private fun run(worker: Class<out ListenableWorker>): ListenableWorker.Result {
        val params = app.workerParameters()
        return app.workerFactory.createWorkerWithDefaultFallback(app, worker.name, params)!!.startWork().get()
    }

    @Test
    fun pendingActionAndValidationUploadReachTheServers() = TransitServer().pointApp().use { server ->
        val phone = PhoneCard(app)
        assertEquals(0, phone.install(TicketingStandIn.SERVICE_ID))
        // The app's start schedules the daily sync, the pending-action worker
        val sync = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("WORKER_TAG_SYNC_DATA_WITH_SERVER").get() }
        repeat(100) { if (sync().isEmpty()) Thread.sleep(100) }
        assertTrue(PrepareApplicationWorker::class.java.name in sync().single().tags)
        // The pending action asks for the card's validations
        assertEquals(ListenableWorker.Result.success(), run(PrepareApplicationWorker::class.java))
        assertEquals(1, server.ticketing.pendingActions)
        // A validation the card recorded while offline is sent, then archived
        val registry = ServiceRegistry.getInstance(app)
        registry.validationRepository.storeValidation(Validation(serviceId = 165, tariffId = "10", validationType = "1"))
        assertEquals(ListenableWorker.Result.success(), run(SyncLocalValidationDataWithServerWorker::class.java))
        assertEquals(1, server.ticketing.devices.values.single().validations)
        assertEquals(0, registry.validations!!.size)
    }
}
