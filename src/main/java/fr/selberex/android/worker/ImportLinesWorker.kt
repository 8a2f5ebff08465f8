package fr.selberex.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import fr.selberex.android.datasource.room.DataJsonDataBase
import fr.selberex.android.repository.line.LineRepositoryInterface
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first

/**
 * Copies the lines of the network into the lines table of [DataJsonDataBase].
 */
class ImportLinesWorker(
    context: Context,
    params: WorkerParameters,
    private val lineRepository: LineRepositoryInterface
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val lines = lineRepository.lines.first()?.filterNotNull().orEmpty()
        DataJsonDataBase.getInstance(applicationContext).lineDao().insertAll(lines)
        return Result.success()
    }

    companion object {
        fun getWorkRequest(): PeriodicWorkRequest =
            PeriodicWorkRequestBuilder<ImportLinesWorker>(1, TimeUnit.DAYS).build()
    }
}
