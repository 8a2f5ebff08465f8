/*
 * Caches the station list in memory after the first network fetch and serves later requests from
 * that cache. Looking up one station reuses the same list flow and picks the first station whose
 * id matches.
 */
package fr.selberex.android.repository.citiz

import fr.selberex.android.model.CitizStation
import fr.selberex.common.model.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import contract.CitizRepositoryInterface
import contract.CitizStationsSource
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class CitizRepository @Inject constructor(private val citizDataSource: CitizStationsSource) : CitizRepositoryInterface,
    CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * An empty list means not yet loaded. A fetch that yields no data or an empty list leaves it
     * empty, so the next call goes back to the network.
     */
    private var stations: List<CitizStation> = emptyList()

    override fun stations(): Flow<NetworkResult<List<CitizStation>>> {
        return if (stations.isEmpty()) {
            citizDataSource
                .networkStations()
                .onEach {
                    // A result with null data resets the cache to empty instead of keeping an
                    // older list.
                    stations = it.data ?: emptyList()
                }
        } else {
            flowOf(NetworkResult.Success(stations))
        }

    }

    /**
     * Emits null when the result carries no data or when no station's id equals stationId.
     */
    override fun getStation(stationId: Int?): Flow<CitizStation?> {
        return stations().map {networkResult ->
            networkResult.data?.firstOrNull { it.id == stationId}
        }
    }
}
