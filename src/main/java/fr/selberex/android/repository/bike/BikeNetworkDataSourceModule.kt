/*
 * Hilt binding that supplies BikeNetworkDataSource for its interface; the binding itself adds no
 * scope annotation.
 */
package fr.selberex.android.repository.bike

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface BikeNetworkDataSourceModule {
    @Binds
    fun bindsBikeNetworkDataSource(
        bikeNetworkDataSource: BikeNetworkDataSource
    ): BikeNetworkDataSourceInterface
}
