/*
 * A source that emits the Citiz station list, fetched over the network, as a flow.
 */
package contract

import fr.selberex.android.model.CitizStation
import fr.selberex.common.model.NetworkResult
import kotlinx.coroutines.flow.Flow

interface CitizStationsSource {
    fun networkStations(): Flow<NetworkResult<List<CitizStation>>>
}
