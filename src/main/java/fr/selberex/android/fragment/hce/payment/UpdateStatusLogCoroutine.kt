/*
 * Writes the order-status update result to the debug log under the HCEDebug tag; a null result is
 * logged as the text null.
 */
package fr.selberex.android.fragment.hce.payment

import android.util.Log
import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData

class UpdateStatusLogCoroutine(private val updateData: UpdateStatusOrderReturnedData?) {

    fun run() {
        Log.d("HCEDebug", "hceRepository.updateStatusOrder $updateData")
    }
}
