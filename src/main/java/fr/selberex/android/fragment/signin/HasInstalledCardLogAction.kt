/*
 * Debug-logs the string form of a service list result under the HCEDebug tag.
 */
package fr.selberex.android.fragment.signin

import android.util.Log
import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData

internal fun HasInstalledCardLogAction(result: ServiceListReturnedData) {
    Log.d("HCEDebug", "hceRepository.hasInstalledCard $result")
}
