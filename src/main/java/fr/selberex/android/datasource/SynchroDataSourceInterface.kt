/*
 * Declares the two database loads, each returned as a Flow of DatabaseResponse values.
 */
package fr.selberex.android.datasource

import fr.selberex.android.repository.database.DatabaseResponse
import kotlinx.coroutines.flow.Flow

interface SynchroDataSourceInterface {
    fun getNewDatabase(version: String, isDefault: Boolean): Flow<DatabaseResponse>
    fun getLocalDatabase(): Flow<DatabaseResponse>
}
