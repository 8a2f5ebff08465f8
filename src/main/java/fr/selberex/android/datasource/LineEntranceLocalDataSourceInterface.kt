/*
 * Read contract that exposes a line entrance for an entrance id as a flow.
 */
package fr.selberex.android.datasource

import fr.selberex.android.datasource.room.LineEntrance

import kotlinx.coroutines.flow.Flow

interface LineEntranceLocalDataSourceInterface {
    fun getByEntrance(entranceId: String): Flow<LineEntrance?>
}
