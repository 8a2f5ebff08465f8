/*
 * Reports and clears the app's disk cache as cold, one-shot flows: getCacheSize sums the external
 * cache, internal cache, code cache and the data dir's "app_tilesFolder", and clearCache deletes
 * those same four locations.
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

import qf.CacheRepository
import qf.sizeOf

class PerformanceRepository @Inject constructor(
    @ApplicationContext val context: Context
) : CacheRepository {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    override fun getCacheSize(): Flow<String> = flow {
        // The tiles folder is matched by exact name among the data dir's direct children only, so
        // the lookup yields null if it is absent or listFiles fails.
        val size =
            context.externalCacheDir.sizeOf() +
                context.cacheDir.sizeOf() +
                (context.dataDir?.listFiles()?.firstOrNull { it.name == "app_tilesFolder" })
                    .sizeOf() +
                context.codeCacheDir.sizeOf()
        // Formatter turns the byte total into a locale-aware string.
        emit(Formatter.formatFileSize(context, size))
    }

    override fun clearCache(): Flow<Unit> = flow {
        // Recursively delete the cache directories and the tiles folder
        context.externalCacheDir?.deleteRecursively()
        context.cacheDir?.deleteRecursively()
        context.dataDir?.listFiles()?.firstOrNull { it.name == "app_tilesFolder" }
            ?.deleteRecursively()
        context.codeCacheDir?.deleteRecursively()
        // Emits a single Unit after all four deletions have run, signalling completion to the
        // collector.
        emit(Unit)
    }
}
