/*
 * Hilt wiring, installed in the singleton component, so that asking for POITypeRepositoryInterface
 * injects POITypeRepository.
 */
package fr.selberex.android.repository.poi

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface POITypeRepositoryModule {
    @Binds
    fun bindPOITypeRepositoryInterface(POITypeRepository: POITypeRepository): POITypeRepositoryInterface
}
