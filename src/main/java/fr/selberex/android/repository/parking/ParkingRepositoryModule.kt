package fr.selberex.android.repository.parking

/**
 * Module interface pour l'injection du ParkingRepository
 */
interface ParkingRepositoryModule
