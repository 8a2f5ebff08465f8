package fr.selberex.android.worker

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.data.JsonLineRepository
import fr.selberex.android.application.MainApplication
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.stubs.transit.TransitServer
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Parameters as WorkManager gives them to a worker the app's worker factory makes. */
internal fun MainApplication.workerParameters(): WorkerParameters {
    val executor = Executors.newSingleThreadExecutor()
    return WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
        Dispatchers.Default, WorkManagerTaskExecutor(executor), workerFactory,
        ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") })
}

/** The periodic refresh: the workers the app schedules, made by its worker factory, store the server's reference data again. */
@RunWith(RobolectricTestRunner::class)
class ReferenceDataWorkersTest {
    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    private fun run(worker: Class<out ListenableWorker>): ListenableWorker.Result {
        val params = app.workerParameters()
        val created = app.workerFactory.createWorker(app, worker.name, params) as CoroutineWorker
        // Run off the main thread, which delivers the download's answer (Volley) meanwhile
        var result: ListenableWorker.Result? = null
        val runner = Thread { result = runBlocking { created.doWork() } }.apply { start() }
        while (runner.isAlive) { shadowOf(Looper.getMainLooper()).idle(); runner.join(50) }
        return result!!
    }

    @Test
    fun workersStoreTheReferenceDataOfTheServerAgain() = TransitServer().pointApp().use { server ->
        val network = server.network.data.lines.map { it.shortName }.toSet()
        val lines = JsonLineRepository(app)
        val stops = StopPointLocalDataSource(app)
        runBlocking { lines.clear() }
        assertEquals(ListenableWorker.Result.success(), run(ImportLinesWorker::class.java))
        assertEquals(network, runBlocking { lines.getLines() }.map { it.id }.toSet())

        runBlocking { lines.clear(); stops.clear().first() }
        assertEquals(ListenableWorker.Result.success(), run(UpdateDataWorker::class.java))
        assertEquals(network, runBlocking { lines.getLines() }.map { it.id }.toSet())
        assertEquals(server.network.data.lines.sumOf { it.stops.size }, runBlocking { stops.getAll().first() }.size)
    }
}
