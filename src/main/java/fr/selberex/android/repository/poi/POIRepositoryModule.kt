/*
 * Hilt wiring, installed in the singleton component, so that asking for POIRepositoryInterface
 * injects POIRepository.
 */
package fr.selberex.android.repository.poi

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface POIRepositoryModule {
    @Binds
    fun bindPOIRepositoryInterface(poiRepository: POIRepository): POIRepositoryInterface
}
