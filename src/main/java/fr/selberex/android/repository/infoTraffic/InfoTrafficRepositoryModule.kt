/*
 * Hilt module in the singleton component that binds InfoTrafficRepository as the implementation
 * injected for InfoTrafficRepositoryInterface.
 */
package fr.selberex.android.repository.infoTraffic

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface InfoTrafficRepositoryModule {
    @Binds
    fun bindInfoTrafficRepositoryInterface(infoTrafficRepository: InfoTrafficRepository): InfoTrafficRepositoryInterface
}
