/*
 * Tells Hilt, in the application-wide singleton component, to hand out ParkingRepository whenever
 * ParkingRepositoryInterface is requested.
 */
package fr.selberex.android.repository.parking

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Module interface pour l'injection du ParkingRepository
 */
@Module
@InstallIn(SingletonComponent::class)
interface ParkingRepositoryModule {
    @Binds
    fun bindParkingRepositoryInterface(parkingRepository: ParkingRepository): ParkingRepositoryInterface
}
