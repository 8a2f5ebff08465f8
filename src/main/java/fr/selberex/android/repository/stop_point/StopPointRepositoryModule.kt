/*
 * Hilt module in the singleton component that binds StopPointRepository to two types, so
 * injections of StopPointRepository2 and of StopPointRepositoryInterface are both served by that
 * class.
 */
package fr.selberex.android.repository.stop_point

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import domain.StopPointRepository2

@Module
@InstallIn(SingletonComponent::class)
interface StopPointRepositoryModule {
    @Binds
    fun bindStopPointRepository2(stopPointRepository: StopPointRepository): StopPointRepository2

    @Binds
    fun bindStopPointRepositoryInterface(stopPointRepository: StopPointRepository): StopPointRepositoryInterface
}
