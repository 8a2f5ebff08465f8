package fr.selberex.android.repository.mapmarker

/**
 * Module interface pour l'injection du MapMarkerRepository
 */
interface MapMarkerRepositoryModule
