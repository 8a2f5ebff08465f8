package fr.selberex.android.repository.message

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.volley.VolleyError
import fr.selberex.android.WebServices.InfoTrafficService
import fr.selberex.android.datasource.MessageLocalDataSource
import fr.selberex.android.datasource.room.SelberexDatabase
import fr.selberex.android.listener.InfoTrafficListener
import fr.selberex.android.model.Message
import fr.selberex.stubs.transit.TransitServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Traffic messages: those the traffic service loads (as at start) are stored and read back by the messages repository. */
@RunWith(RobolectricTestRunner::class)
class MessagesRepositoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun loadedMessagesAreStoredAndReadBack() = TransitServer().pointApp().use {
        runBlocking { MessageLocalDataSource(app).clearAll() }
        var loaded: List<Message>? = null
        InfoTrafficService(object : InfoTrafficListener {
            override fun onResponse(response: List<Message>) { loaded = response }
            override fun onError(error: VolleyError) {}
        }, app).loadMessages(true)
        repeat(100) { if (loaded == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }

        assertEquals(listOf("line_A", "M2"), loaded?.map { it.id })
        val repository = MessagesRepository(app)
        assertEquals("Bienvenue", runBlocking { repository.preHome() }!!.title)
        assertEquals(listOf("line_A", "M2"), runBlocking { MessageLocalDataSource(app).getAll() }.map { it.id })
        // The service's failed legacy write (no info table) leaves selberex.db usable
        val query = Thread { runBlocking { SelberexDatabase.getInstance(app).entranceDao().getAll() } }.apply { isDaemon = true; start(); join(5000) }
        assertFalse("selberex.db still held by the service's transaction", query.isAlive)
    }
}
