/*
 * Contract for a cache on/off switch, a consent flag, and flows that report the cache size or
 * clear it.
 */
package fr.selberex.android.repository.performance

import kotlinx.coroutines.flow.Flow

interface PerformanceRepositoryInterface {
    fun setCacheActivated(value: Boolean)
    fun isCacheActivated(): Boolean
    var consentActivated: Boolean
    val cacheSize: Flow<String>
    val clearCache: Flow<Unit>
}
