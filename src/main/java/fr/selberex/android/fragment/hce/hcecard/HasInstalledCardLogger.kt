package fr.selberex.android.fragment.hce.hcecard

import android.util.Log
import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData

/**
 * Logs the service list received when checking for an installed card.
 */
private class HasInstalledCardLogger(private val value: ServiceListReturnedData?) {
    /**
     * Prints the whole value through its toString; a null value is logged as the text "null"
     * rather than skipped.
     */
    fun log() {
        Log.d("HCEDebug", "|--> VIEWMODEL hasInstalledCard $value")
    }
}
