/*
 * Contract for reading the POIOption for an id, which may be absent, and for writing one back.
 */
package fr.selberex.android.repository.poi

import fr.selberex.android.datasource.room.POIOption
import kotlinx.coroutines.flow.Flow

interface POIOptionDataSourceInterface {
    fun getDisplayMode(id: String): Flow<POIOption?>
    fun updateDisplayMode(option: POIOption): Flow<Unit>
}
