package fr.selberex.android.passeasy.data.scripts

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.NewStatus
import fr.selberex.android.repository.rce.RceRepositoryInterface
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Moves an order to a new status through the RCE repository, which keeps the status it was given.
 */
class UpdateStatusOrderScript(
    override val rceSDK: RCE,
    private val orderId: Int,
    private val newStatus: NewStatus,
    private val updateStatusOrderCallback: UpdateStatusOrderCallback,
    private val rceRepository: RceRepositoryInterface
) : ScriptEventNotifier(rceSDK) {

    override fun onError(rceErrorEnum: RCEErrorEnum) {
        updateStatusOrderCallback.onError(rceErrorEnum)
    }

    override fun execute() {
        if (runBlocking { rceRepository.updateStatus(orderId, newStatus).first() }) {
            updateStatusOrderCallback.onSuccess(orderId)
        } else {
            updateStatusOrderCallback.onError(RCEErrorEnum.GENERIC_ERROR)
        }
    }
}
