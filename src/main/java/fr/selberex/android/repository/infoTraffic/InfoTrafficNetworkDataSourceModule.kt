/*
 * Lets Hilt inject InfoTrafficNetworkDataSource wherever InfoTrafficNetworkDataSourceInterface is
 * requested in the singleton component.
 */
package fr.selberex.android.repository.infoTraffic

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface InfoTrafficNetworkDataSourceModule {
    /**
     * Hilt must itself be able to build the parameter type.
     */
    @Binds
    fun bindInfoTrafficNetworkDataSource(
        infoTrafficNetworkDataSource: InfoTrafficNetworkDataSource
    ): InfoTrafficNetworkDataSourceInterface
}
