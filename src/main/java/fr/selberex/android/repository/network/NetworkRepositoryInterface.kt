package fr.selberex.android.repository.network

import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface définissant les opérations de monitoring réseau 🏗️
 *
 */
interface NetworkRepositoryInterface {

    /**
     * Flow observable pour surveiller les changements de connectivité en temps réel 🌐
     *
     * @return Flow des changements de statut de connexion
     */
    val connectionChange: StateFlow<ConnectivityStatus>

    /**
     * Vérifie si l'appareil est actuellement connecté à Internet 📶
     *
     * @return true si connecté, false sinon
     */
    fun isConnected(): Boolean

    /**
     * Force la mise à jour du statut de connexion 🔄
     */
    fun refreshConnection()
}
