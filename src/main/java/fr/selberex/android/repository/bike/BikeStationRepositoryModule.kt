/*
 * Hilt binding that supplies BikeStationRepository for its interface, installed in the singleton
 * component without a scope annotation.
 */
package fr.selberex.android.repository.bike

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface BikeStationRepositoryModule {
    @Binds
    fun bindsBikeStationRepository(
        bikeStationRepository: BikeStationRepository
    ): BikeStationRepositoryInterface
}
