package fr.selberex.android.repository.performance

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import qf.CacheRepository

/**
 * Hilt wiring so that asking for CacheRepository injects PerformanceRepository.
 */
@Module
@InstallIn(SingletonComponent::class)
interface PerformanceRepositoryModule {
    @Binds
    fun bindCacheRepository(performanceRepository: PerformanceRepository): CacheRepository
}
