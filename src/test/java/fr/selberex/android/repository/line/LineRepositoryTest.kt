package fr.selberex.android.repository.line

import fr.selberex.android.freshProcess
import androidx.test.core.app.ApplicationProvider
import app.data.JsonLineRepository
import fr.selberex.android.datasource.LineLocalDataSource
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.android.model.Line
import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Lines of the reference data: stored lines are found by id, by stop point and by stop area. */
@RunWith(RobolectricTestRunner::class)
class LineRepositoryTest {
    @After
    fun freshProcessAfter() = freshProcess()

    @Test
    fun storedLinesAreFoundForTheirStops() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val lines = JsonLineRepository(context)
        lines.insertLines(listOf(Line("A", "#E3007A", "#FFFFFF", "c", 1, "Métro A"), Line("L1", "#0072BC", "#FFFFFF", "a", 3, "Linéo 1")))
        lines.updateLines(listOf(Line("A", "#E3007A", "#FFFFFF", "c", 2, "Métro A Balma")))
        StopPointLocalDataSource(context).insertAll(listOf(
            StopPoint("SP_CAP_A", "Capitole", "Toulouse", 43.6, 1.44, "SA_CAP", "1001", "c", 1, listOf("selberex"), listOf("A")),
            StopPoint("SP_CAP_L1", "Capitole", "Toulouse", 43.6, 1.44, "SA_CAP", "1002", "a", 1, listOf("selberex"), listOf("L1"))
        ))
        val repository = LineRepository(LineLocalDataSource(context))

        assertEquals("Métro A Balma", repository.getLine("A").first()!!.name)
        assertEquals(listOf("A"), repository.getLinesForStopPoint(fr.selberex.android.model.StopPoint(id = "SP_CAP_A", lat = 43.6, lon = 1.44)).first()!!.map { it!!.id })
        assertEquals(listOf("A", "L1"), repository.getLinesForStopArea(fr.selberex.android.model.StopArea(id = "SA_CAP")).first()!!.map { it!!.id })
        assertEquals(listOf("L1"), lines.findLines(listOf("L1")).map { it.id })
    }
}
