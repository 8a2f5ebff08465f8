/*
 * Declares two loads of entrance unavailability data, one yielding OutageResponse values and one
 * yielding UnavailableEntranceResponse values, each as a Flow.
 */
package fr.selberex.android.datasource

import fr.selberex.android.repository.entrance.OutageResponse
import fr.selberex.android.repository.entrance.UnavailableEntranceResponse
import kotlinx.coroutines.flow.Flow

interface UnavailableEntranceDataSourceInterface {
    fun getUnavailableEntrances(): Flow<OutageResponse>
    fun getElevatorEntranceUnavailable(): Flow<UnavailableEntranceResponse>
}
