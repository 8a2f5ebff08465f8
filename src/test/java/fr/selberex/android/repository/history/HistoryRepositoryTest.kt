package fr.selberex.android.repository.history

import fr.selberex.android.freshProcess
import androidx.test.core.app.ApplicationProvider
import fr.selberex.android.datasource.HistoryLocalDataSource
import fr.selberex.android.model.Place
import fr.selberex.common.model.SelberexLatLng
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chosen places enter the search history (user database) only while the history is activated. */
@RunWith(RobolectricTestRunner::class)
class HistoryRepositoryTest {
    @After
    fun freshProcessAfter() = freshProcess()

    @Test
    fun placesAreKeptOnlyWhileHistoryIsActivated() = runBlocking {
        val repository = HistoryRepository(HistoryLocalDataSource(ApplicationProvider.getApplicationContext()))
        repository.addPlace(Place("Capitole", SelberexLatLng(43.6045, 1.4440), "SA_1", null, null))
        repository.historyActivated = false
        repository.addPlace(Place("Jean Jaurès", SelberexLatLng(43.6056, 1.4491), "SA_2", null, null))

        assertEquals(listOf("SA_1"), repository.getAll().first().map { it.id })
        repository.clearHistory()
        assertEquals(emptyList<Place>(), repository.getAll().first())
    }
}
