/*
 * Stores the tile-cache and consent switches in the app's default shared preferences, and reports
 * or clears the disk space used by the cache folders and the tiles folder. The two cache flows are
 * cold, so their file work runs again on each collection, in the collector's coroutine context.
 */
package fr.selberex.android.repository.performance

import android.content.Context
import android.content.SharedPreferences
import android.text.format.Formatter

import androidx.preference.PreferenceManager

import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PerformanceRepository @Inject constructor(
    @ApplicationContext val context: Context
) : PerformanceRepositoryInterface {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The map tiles cache switch, read by SelberexTilesProvider.
     */
    override fun setCacheActivated(value: Boolean) {
        // The key spelling must match every reader of this switch, or they fall back to their own
        // default.
        preferences.edit().putBoolean("tilesChacheEnabled", value).apply()
    }

    /**
     * Defaults to enabled until a value has been written.
     */
    override fun isCacheActivated(): Boolean = preferences.getBoolean("tilesChacheEnabled", true)

    /**
     * The consent switch of the performance screen.
     */
    override var consentActivated: Boolean
        get() = preferences.getBoolean("fbConsent", true)
        set(value) = preferences.edit().putBoolean("fbConsent", value).apply()

    /**
     * Each access builds a new flow, and the total is computed only when that flow is collected.
     */
    override val cacheSize: Flow<String> get() = flow {
        val size =
            context.externalCacheDir.sizeOf() +
                context.cacheDir.sizeOf() +
                (context.dataDir?.listFiles()?.firstOrNull { it.name == "app_tilesFolder" })
                    .sizeOf() +
                context.codeCacheDir.sizeOf()
        emit(Formatter.formatFileSize(context, size))
    }

    override val clearCache: Flow<Unit> get() = flow {
        // Recursively delete the cache directories and the tiles folder
        context.externalCacheDir?.deleteRecursively()
        context.cacheDir?.deleteRecursively()
        context.dataDir?.listFiles()?.firstOrNull { it.name == "app_tilesFolder" }
            ?.deleteRecursively()
        context.codeCacheDir?.deleteRecursively()
        // The single Unit signals completion to the collector once all deletions have been
        // attempted.
        emit(Unit)
    }
}
