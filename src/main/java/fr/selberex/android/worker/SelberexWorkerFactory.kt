package fr.selberex.android.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import fr.selberex.android.repository.database.DatabaseRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.android.repository.system.SystemRepositoryInterface
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the app's workers with their repositories; other workers get WorkManager's default.
 */
class SelberexWorkerFactory @Inject constructor(
    private val systemRepository: Provider<SystemRepositoryInterface>,
    private val preferencesRepository: Provider<PreferencesRepositoryInterface>,
    private val databaseRepository: Provider<DatabaseRepositoryInterface>
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            UpdateDataWorker::class.java.name ->
                UpdateDataWorker(appContext, workerParameters, systemRepository.get(), preferencesRepository.get())
            ImportLinesWorker::class.java.name ->
                ImportLinesWorker(appContext, workerParameters, systemRepository.get(), databaseRepository.get())
            else -> null
        }
}

@Module
@InstallIn(SingletonComponent::class)
interface WorkerFactoryModule {
    @Binds
    fun bindWorkerFactory(factory: SelberexWorkerFactory): WorkerFactory
}
