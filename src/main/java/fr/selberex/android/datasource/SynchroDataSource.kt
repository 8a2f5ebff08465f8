/*
 * Loads the database payload as a JSONObject, either by fetching a JSON file over the network or
 * by reading a file from app-private storage. Each load is exposed as a cold Flow of
 * DatabaseResponse. Both methods build a callbackFlow that first emits Loading and then one
 * Success or Error. The flow then stays open until the collector cancels, and its work runs on the
 * IO dispatcher.
 */
package fr.selberex.android.datasource

import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import fr.selberex.android.WebServices.BaseService
import fr.selberex.android.extension.emitResponse
import fr.selberex.android.repository.database.DatabaseResponse
import fr.selberex.android.utils.Constants
import fr.selberex.android.utils.Utils
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class SynchroDataSource @Inject constructor(@ApplicationContext var context: Context) : SynchroDataSourceInterface {

    /**
     * An anonymous subclass of BaseService, used here only to call fetchJsonForPath.
     */
    private val baseService = object : BaseService() {}

    override fun getNewDatabase(version: String, isDefault: Boolean): Flow<DatabaseResponse> =

        callbackFlow {
            emitResponse(DatabaseResponse.Loading())
            // Picks the remote file name: the default file, or the version inserted into the
            // pattern, so version "12" gives "data12.json".
            val fileUrl = if (isDefault) "data.json" else Utils.format("data%s.json", version)
            // The last two lambdas are the success and failure callbacks, and each one forwards
            // its result into the flow.
            baseService.fetchJsonForPath(
                Constants.dataDomainUrl,
                "v1",
                "$fileUrl",
                "fr",
                Constants.defaultApiKey,
                35000,
                {
                    // A result that is not a JSONObject becomes Success(null) rather than an
                    // Error.
                    emitResponse(DatabaseResponse.Success(it as? JSONObject))
                },
                {
                    emitResponse(DatabaseResponse.Error(it))
                })
            // Keeps the flow open so the callbacks can still emit after this block returns; the
            // flow completes only when the collector cancels.
            awaitClose { }
        }.flowOn(Dispatchers.IO)

    override fun getLocalDatabase(): Flow<DatabaseResponse> =
        callbackFlow {
            emitResponse(DatabaseResponse.Loading())

            // Any failure while opening, reading or parsing is reported as Error(null), and that
            // includes a missing file.
            try {
                val stream = context.openFileInput("update.json")
                val stringBuilder = StringBuilder()
                val inputStreamReader = InputStreamReader(stream)
                val bufferedReader = BufferedReader(inputStreamReader)
                // Lines are joined without separators, which JSON parsing tolerates because
                // whitespace between tokens is insignificant.
                var receiveString = bufferedReader.readLine()
                while (receiveString != null) {
                    stringBuilder.append(receiveString)
                    receiveString = bufferedReader.readLine()
                }

                inputStreamReader.close()
                val json = JSONObject(stringBuilder.toString())
                emitResponse(DatabaseResponse.Success(json))
                stream.close()

            } catch (e: Exception) {
                emitResponse(DatabaseResponse.Error(null))
            }
            // As in getNewDatabase, the flow stays open after its single result until it is
            // cancelled.
            awaitClose { }

        }.flowOn(Dispatchers.IO)
}
