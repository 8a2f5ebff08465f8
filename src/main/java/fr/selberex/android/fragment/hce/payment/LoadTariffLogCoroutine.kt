/*
 * Writes the loaded tariff result to the debug log under the HCEDebug tag; a null result is logged
 * as the text null.
 */
package fr.selberex.android.fragment.hce.payment

import android.util.Log
import eu.zensarel.sdkticketing.types.functionexecution.LoadTariffReturnedData

class LoadTariffLogCoroutine(private val tariffData: LoadTariffReturnedData?) {

    fun run() {
        Log.d("HCEDebug", "hceRepository.loadTariff $tariffData")
    }
}
