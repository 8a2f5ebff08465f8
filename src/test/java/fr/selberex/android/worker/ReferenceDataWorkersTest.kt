package fr.selberex.android.worker

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.JsonLineRepository
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.stubs.transit.TransitServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The periodic refresh: the workers the app schedules, run by its WorkManager, store the server's reference data again. */
@RunWith(RobolectricTestRunner::class)
class ReferenceDataWorkersTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()

    @After
    fun stop() = server.close()

    private fun run(worker: Class<out ListenableWorker>): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(worker).build()
        val works = WorkManager.getInstance(app).apply { enqueue(request) }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            works.getWorkInfoById(request.id).get()!!.state.let { if (it.isFinished) return it }
            Thread.sleep(100)
        }
        return works.getWorkInfoById(request.id).get()!!.state
    }

    @Test
    fun workersStoreTheReferenceDataOfTheServerAgain() = runBlocking {
        WorkManager.getInstance(app).cancelAllWork().result.get() // the periodic runs the start enqueued
        val lines = JsonLineRepository(app)
        val stops = StopPointLocalDataSource(app)
        lines.clear()
        assertEquals(WorkInfo.State.SUCCEEDED, run(ImportLinesWorker::class.java))
        assertEquals(setOf("A", "B", "L1"), lines.getLines().map { it.id }.toSet())

        lines.clear()
        stops.clear().first()
        assertEquals(WorkInfo.State.SUCCEEDED, run(UpdateDataWorker::class.java))
        assertEquals(setOf("A", "B", "L1"), lines.getLines().map { it.id }.toSet())
        assertEquals(10, stops.getAll().first().size)
    }
}
