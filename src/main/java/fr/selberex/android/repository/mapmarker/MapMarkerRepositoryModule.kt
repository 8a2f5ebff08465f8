/*
 * Tells Hilt to supply MapMarkerRepository wherever MapMarkerRepositoryInterface is injected,
 * within the application-wide SingletonComponent.
 */
package fr.selberex.android.repository.mapmarker

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Module interface pour l'injection du MapMarkerRepository
 */
@Module
@InstallIn(SingletonComponent::class)
interface MapMarkerRepositoryModule {
    /**
     * The abstract binding has no body; its parameter type names the implementation returned for
     * the interface.
     */
    @Binds
    fun bindMapMarkerRepositoryInterface(mapMarkerRepository: MapMarkerRepository): MapMarkerRepositoryInterface
}
