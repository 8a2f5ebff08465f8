/*
 * Writes the execution code of returned in-use tariff data to the debug log under the HCEDebug
 * tag.
 */
package fr.selberex.android.passeasy.presentation.models.read

import android.util.Log
import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData

object InUseTariffLogger {

    fun log(inUseTariffData: InUseTariffInfoReturnedData) {
        Log.d("HCEDebug", "inUseTariff ${inUseTariffData.executionCode}")}
}
