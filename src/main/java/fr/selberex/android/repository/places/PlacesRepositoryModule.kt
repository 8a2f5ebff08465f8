/*
 * Hilt wiring, installed in the singleton component, so that asking for PlacesRepositoryInterface
 * injects PlacesRepository.
 */
package fr.selberex.android.repository.places

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface PlacesRepositoryModule {
    @Binds
    fun bindPlacesRepositoryInterface(placesRepository: PlacesRepository): PlacesRepositoryInterface
}
