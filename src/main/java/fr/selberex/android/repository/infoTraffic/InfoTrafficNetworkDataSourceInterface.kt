/*
 * Contract for a network source that exposes traffic information as a flow of responses.
 */
package fr.selberex.android.repository.infoTraffic

import kotlinx.coroutines.flow.Flow

interface InfoTrafficNetworkDataSourceInterface {
    val infoTraffic: Flow<InfoTrafficResponse>
}
