package fr.selberex.android.repository.citiz

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import fr.selberex.android.datasource.GeometryLocalDataSource
import fr.selberex.android.datasource.NetworkRequestDataSource
import fr.selberex.android.datasource.SynchroDataSource
import fr.selberex.android.repository.database.DatabaseRepository
import fr.selberex.android.repository.preferences.PreferencesRepository
import fr.selberex.android.repository.system.SystemRepository
import fr.selberex.stubs.transit.TransitServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Car-sharing: the stations the server lists, then one found by its id from the repository's copy. */
@RunWith(RobolectricTestRunner::class)
class CitizRepositoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun carSharingStationsAreListedAndFoundById() = runBlocking { TransitServer().pointApp().use {
        val system = SystemRepository(app, PreferencesRepository(app), NetworkRequestDataSource(app), SynchroDataSource(app),
            DatabaseRepository(app, GeometryLocalDataSource(app)))
        val repository = CitizRepository(CitizDataSource(system))

        assertEquals(listOf(1001L, 1002L), repository.stations().first().data!!.map { it.apiId })
        assertEquals("Citiz Palais de Justice", repository.getStation(2).first()!!.name)
    } }
}
