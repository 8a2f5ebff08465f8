/*
 * Stop area contract in which every member returns a flow, even the bounds query; observeById
 * accepts a null id.
 */
package fr.selberex.android.datasource

import com.google.android.gms.maps.model.LatLngBounds

import fr.selberex.android.model.StopArea

import kotlinx.coroutines.flow.Flow

interface StopAreaLocalDataSourceInterface {
    fun observeById(id: String?): Flow<StopArea?>
    fun getInBounds(region: LatLngBounds): Flow<List<StopArea>>
    fun observeAll(): Flow<List<StopArea>>
}
