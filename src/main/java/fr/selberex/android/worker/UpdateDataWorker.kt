package fr.selberex.android.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import fr.selberex.android.repository.database.DatabaseResponse
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.android.repository.system.SystemRepositoryInterface
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import org.json.JSONObject

/**
 * Downloads the network reference data (data.json) again, stores it and records the day of the update.
 */
class UpdateDataWorker(
    context: Context,
    params: WorkerParameters,
    private val systemRepository: SystemRepositoryInterface,
    private val preferencesRepository: PreferencesRepositoryInterface
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        when (val response = systemRepository.initDatabase(true).first { it !is DatabaseResponse.Loading }) {
            is DatabaseResponse.Success -> {
                systemRepository.checkDatabaseState(response.array ?: JSONObject()).collect()
                preferencesRepository.lastDBUpdate = Date()
                Result.success()
            }
            else -> Result.retry()
        }

    companion object {
        fun getWorkRequest(): PeriodicWorkRequest =
            PeriodicWorkRequestBuilder<UpdateDataWorker>(1, TimeUnit.DAYS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
    }
}
