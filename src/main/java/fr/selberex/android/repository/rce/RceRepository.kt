package fr.selberex.android.repository.rce

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.NewStatus
import eu.zensarel.rceandroidlibrary.updateStatusOrder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the app's RCE SDK instance and the status last given to the current order.
 */
@Singleton
class RceRepository @Inject constructor(private val rce: RCE) : RceRepositoryInterface {

    override val sdk: RCE get() = rce

    override var currentStatus: NewStatus = NewStatus.Undefined
        private set

    /**
     * Sends the new status of the given order; emits whether the server took it.
     */
    override fun updateStatus(icon: Int, status: NewStatus): Flow<Boolean> = callbackFlow {
        rce.updateStatusOrder(icon, status) { success, _, _ ->
            if (success) currentStatus = status
            trySend(success)
            close()
        }
        awaitClose()
    }

    override val clearStatus: Unit
        get() {
            currentStatus = NewStatus.Undefined
        }

    override fun setNfcEnable(enable: Boolean) {
        if (enable) rce.enableNfcForSdk() else rce.disableNfcForSdk()
    }
}
