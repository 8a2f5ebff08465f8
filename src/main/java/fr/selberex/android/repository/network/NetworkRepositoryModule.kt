package fr.selberex.android.repository.network

/**
 * Module interface pour l'injection du NetworkRepository
 */
interface NetworkRepositoryModule
