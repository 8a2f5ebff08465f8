package fr.selberex.android.repository.nfc

/**
 * Module interface pour l'injection du NFCRepository
 */
interface NFCRepositoryModule
