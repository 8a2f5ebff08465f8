/*
 * Contract exposing station lists as network-result flows and single-station lookup by a nullable
 * id.
 */
package contract

import fr.selberex.android.model.CitizStation
import fr.selberex.common.model.NetworkResult
import kotlinx.coroutines.flow.Flow

interface CitizRepositoryInterface {

    fun stations(): Flow<NetworkResult<List<CitizStation>>>
    fun getStation(stationId: Int?): Flow<CitizStation?>
}
