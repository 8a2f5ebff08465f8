/*
 * Declares the system repository contract: database state checks, database initialization and
 * local database access exposed as flows, plus app, OS, device and database version strings and an
 * Intent.
 */
package fr.selberex.android.repository.system

import android.content.Intent
import fr.selberex.android.database.DBState
import fr.selberex.android.repository.database.DatabaseResponse
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

interface SystemRepositoryInterface {

    var hasDisplayedInformation: Boolean

    /**
     * Accepts any number of JSON objects, including none, and reports database states as a flow.
     */
    fun checkDatabaseState(vararg files: JSONObject): Flow<DBState>

    fun initDatabase(force: Boolean): Flow<DatabaseResponse>

    fun getLocalDatabase(): Flow<DatabaseResponse>

    val appVersion: String

    val osVersion: String

    val manufacturer: String

    val phoneModel: String

    val product: String

    val databaseVersion: String

    val passEasyIntent: Intent

}
