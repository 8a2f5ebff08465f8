package fr.selberex.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import fr.selberex.android.datasource.room.DataJsonDataBase
import fr.selberex.android.repository.database.DatabaseRepositoryInterface
import fr.selberex.android.repository.database.DatabaseResponse
import fr.selberex.android.repository.system.SystemRepositoryInterface
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first

/**
 * Imports the lines of the network's reference data (data.json) into the lines table of
 * [DataJsonDataBase], through the reference-data import.
 */
class ImportLinesWorker(
    context: Context,
    params: WorkerParameters,
    private val systemRepository: SystemRepositoryInterface,
    private val databaseRepository: DatabaseRepositoryInterface
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val json = (systemRepository.initDatabase(true).first { it !is DatabaseResponse.Loading } as? DatabaseResponse.Success)?.array
            ?: return Result.retry()
        databaseRepository.insertJson(json)
        return Result.success()
    }

    companion object {
        fun getWorkRequest(): PeriodicWorkRequest =
            PeriodicWorkRequestBuilder<ImportLinesWorker>(1, TimeUnit.DAYS).build()
    }
}
