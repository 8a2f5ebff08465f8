/*
 * Hilt module installed in the application-wide component, so injecting
 * PerformanceRepositoryInterface yields a PerformanceRepository.
 */
package fr.selberex.android.repository.performance

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface PerformanceRepositoryModule {
    @Binds
    fun bindPerformanceRepository(performanceRepository: PerformanceRepository): PerformanceRepositoryInterface
}
