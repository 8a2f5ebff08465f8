/*
 * Debug-logs, under the HCEDebug tag, what hasCard returns for a service list result.
 */
package fr.selberex.android.fragment.signin

import android.util.Log
import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import fr.selberex.android.extension.hasCard

internal fun HasCardLogAction(result: ServiceListReturnedData) {
    Log.d("HCEDebug", "hasCard ${result.hasCard()}")
}
