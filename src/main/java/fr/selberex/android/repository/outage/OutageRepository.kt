/*
 * Serves outage results either from an in-memory copy of the last success or from the data source.
 * As a side effect, it stores the lines referenced by fetched outages in the local line source.
 */
package fr.selberex.android.repository.outage

import fr.selberex.android.rest.Outage
import fr.selberex.common.model.NetworkError
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import lines.LineLocalDataSource
import outages.OutageRepositoryContract
import outages.OutageSource
import fr.selberex.common.model.ApiResult

class OutageRepository(
    private val outageDataSource: OutageSource,
    private val lineLocalDataSource: LineLocalDataSource,
) : OutageRepositoryContract {
    private var cachedOutages: ApiResult<List<Outage>>? = null

    // Serves the last successful result unless a refresh is forced
    override fun outages(forceRefresh: Boolean) = if (!forceRefresh && cachedOutages != null) {
        flowOf(cachedOutages!!).distinctUntilChanged()
    } else {
        outageDataSource
            .getOutages()
            .onEach { result ->
                if (result is ApiResult.Success) {
                    // Only successes are cached, so an error result is never replayed on a later
                    // unforced call.
                    cachedOutages = result
                }
                // Runs for any result whose data is non-null, and ensureLoaded is called before
                // every save.
                result.data?.let { outages ->
                    lineLocalDataSource.ensureLoaded()
                    // Outages with null lines contribute nothing, and lines shared by several
                    // outages are passed on unmerged.
                    val lines = outages.flatMap { it.lines.orEmpty() }
                    lineLocalDataSource.saveLines(lines)
                }
            }
    }
}
