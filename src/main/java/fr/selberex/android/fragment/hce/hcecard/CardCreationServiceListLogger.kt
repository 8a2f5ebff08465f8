/*
 * Logs the given service list at debug level under the HCEDebug tag.
 */
package fr.selberex.android.fragment.hce.hcecard

import android.util.Log
import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData

internal object CardCreationServiceListLogger {
    suspend operator fun invoke(serviceList: Any?) {
        // Null is logged as null, but a non-null argument of another type makes this cast throw
        // ClassCastException.
        val list = serviceList as ServiceListReturnedData?
        Log.d("HCEDebug", "|--> VIEWMODEL HceCardVM serviceList online $list")
    }
}
