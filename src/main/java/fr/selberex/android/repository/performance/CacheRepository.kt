package fr.selberex.android.repository.performance

import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * Size and clearing of the app's caches.
 */
interface CacheRepository {
    fun getCacheSize(): Flow<String>

    fun clearCache(): Flow<Unit>
}

/**
 * Bytes held by this file or folder and everything under it; 0 for null.
 */
fun File?.sizeOf(): Long = this?.walkBottomUp()?.sumOf { if (it.isFile) it.length() else 0L } ?: 0L
