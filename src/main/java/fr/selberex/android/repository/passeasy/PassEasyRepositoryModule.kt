package fr.selberex.android.repository.passeasy

/**
 * Module interface pour l'injection du PassEasyRepository
 */
interface PassEasyRepositoryModule
