package fr.selberex.android.repository.entrance

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import fr.selberex.android.datasource.EntranceLocalDataSource
import fr.selberex.android.datasource.GeometryLocalDataSource
import fr.selberex.android.datasource.UnavailableEntranceDataSource
import fr.selberex.android.datasource.room.SelberexDatabase
import fr.selberex.android.repository.database.DatabaseRepository
import fr.selberex.stubs.transit.TransitServer
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Lift outages: the entrances of the reference data that the server reports out of order. */
@RunWith(RobolectricTestRunner::class)
class EntranceRepositoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun entrancesClosedByARunningLiftOutageAreFound() = runBlocking { TransitServer().pointApp().use { server ->
        // selberex.db outlives a test: drop what an earlier start stored
        listOf("201", "202", "301").forEach { SelberexDatabase.getInstance(app).entranceDao().deleteById(it) }
        DatabaseRepository(app, GeometryLocalDataSource(app)).insertJson(JSONObject(URL(server.url + "/v1/data.json").readText()))
        val repository = EntranceRepository(UnavailableEntranceDataSource(), EntranceLocalDataSource(app))

        assertEquals(setOf("201", "202", "301"), repository.getEntrances().first().map { it.id }.toSet())
        // Jean Jaurès' lift is out of order (its entrance without a lift stays open); Borderouge's outage has ended
        assertEquals(listOf("201"), repository.unavailableEntrances.first().map { it.id })
    } }
}
