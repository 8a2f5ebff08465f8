package fr.selberex.android.repository.performance

import android.app.Application
import android.text.format.Formatter
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cache size: the app's caches and map tiles are measured, and nothing is left once cleared. */
@RunWith(RobolectricTestRunner::class)
class PerformanceRepositoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun cacheSizeCountsTheCachedFilesAndClearingEmptiesIt() = runBlocking {
        val repository = PerformanceRepository(app)
        repository.clearCache.first()
        File(app.cacheDir, "tile.png").writeBytes(ByteArray(4096))
        File(app.dataDir, "app_tilesFolder").apply { mkdirs() }.resolve("12_2000_1500.png").writeBytes(ByteArray(1024))
        assertEquals(Formatter.formatFileSize(app, 5120), repository.cacheSize.first())

        repository.clearCache.first()
        assertFalse(File(app.cacheDir, "tile.png").exists())
        assertEquals(Formatter.formatFileSize(app, 0), repository.cacheSize.first())
    }
}
