package fr.selberex.android.repository.nfc

import kotlinx.coroutines.flow.Flow

/**
 * Interface définissant les opérations NFC ⚡
 *
 * - Vérification de la disponibilité (isNfcSupported)
 * - Observation des changements d'état (nfcOn)
 * - Vérification de l'activation (isEnabled)
 */
interface NFCRepositoryInterface {

    /**
     * Vérifie si l'appareil supporte le NFC 🔍
     *
     * @return true si NFC supporté, false sinon
     */
    fun isNfcSupported(): Boolean

    /**
     * Flow observable pour suivre l'état NFC en temps réel 📡
     * Émet true quand NFC est activé, false quand désactivé
     *
     * @return Flow de l'état NFC (true = activé, false = désactivé)
     */
    val nfcOn: Flow<Boolean>

    /**
     * Vérifie si le NFC est activé 🔧
     * Utiliser nfcOn pour observer les changements en continu
     *
     * @return true si NFC activé, false sinon
     */
    fun isEnabled(): Boolean

}
