/*
 * Hilt module in the singleton component that supplies StopAreaRepository wherever
 * StopAreaRepositoryInterface is injected.
 */
package fr.selberex.android.repository.stop_area

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface StopAreaRepositoryModule {
    @Binds
    fun bindStopAreaRepositoryInterface(stopAreaRepository: StopAreaRepository): StopAreaRepositoryInterface
}
