package fr.selberex.android.repository.stop_point

import fr.selberex.android.freshProcess
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Stops on the map: the stored stop points inside the visible area, and a stop found by its number. */
@RunWith(RobolectricTestRunner::class)
class StopPointRepositoryTest {
    @After
    fun freshProcessAfter() = freshProcess()

    private fun stop(id: String, opcode: String, lat: Double, lon: Double) =
        StopPoint(id, id, "Toulouse", lat, lon, "SA_$id", opcode, "c", 1, listOf("selberex"), listOf("A"))

    @Test
    fun visibleAreaAndNumberLookUpTheStoredStopPoints() = runBlocking {
        val source = StopPointLocalDataSource(ApplicationProvider.getApplicationContext())
        source.clear().first() // the database instance outlives the application of an earlier test
        source.insertAll(listOf(stop("CAP", "1001", 43.6045, 1.4440), stop("BAS", "1002", 43.5700, 1.3922)))
        val repository = StopPointRepository(source)

        val inside = repository.byBBox(LatLngBounds(LatLng(43.60, 1.44), LatLng(43.61, 1.45))).first()
        assertEquals(listOf("CAP"), inside!!.map { it.id })
        assertEquals(listOf("CAP"), repository.stopPointsWithin(LatLngBounds(LatLng(43.60, 1.44), LatLng(43.61, 1.45))).first().map { it.id })
        assertEquals("BAS", repository.findByNumber("1002").first()!!.id)
        assertEquals(null, repository.findByNumber(null).first())
    }
}
