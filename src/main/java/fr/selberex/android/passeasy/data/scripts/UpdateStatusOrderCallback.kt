package fr.selberex.android.passeasy.data.scripts

/**
 * Receives the id of the order whose status was changed, or the reason it failed.
 */
interface UpdateStatusOrderCallback {
    fun onSuccess(orderId: Int)
    fun onError(error: RCEErrorEnum)
}
