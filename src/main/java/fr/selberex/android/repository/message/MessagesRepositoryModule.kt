package fr.selberex.android.repository.message

/**
 * Module interface pour l'injection du MessagesRepository
 */
interface MessagesRepositoryModule
