/*
 * Hilt module, installed in the singleton component, that supplies HistoryRepository wherever
 * HistoryRepositoryInterface is injected.
 */
package fr.selberex.android.repository.history

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface HistoryModule {
    @Binds
    fun bindHistoryRepositoryInterface(historyRepository: HistoryRepository): HistoryRepositoryInterface
}
