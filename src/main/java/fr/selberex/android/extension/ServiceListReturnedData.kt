/*
 * Checks a ticketing service list for service "165" in a given status.
 */
package fr.selberex.android.extension

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData

fun ServiceListReturnedData.hasCard(): Boolean {
    // A non-zero executionCode or an empty list gives false without searching.
    if (executionCode == 0 && serviceList.isNotEmpty()) {
        return serviceList.find { it.status == 2 && it.serviceId == "165" } != null
    }
    return false
}

fun ServiceListReturnedData.isInvalidated(): Boolean {
    if (executionCode == 0 && serviceList.isNotEmpty()) {
        // Same search as hasCard, but for status 3.
        return serviceList.find { it.status == 3 && it.serviceId == "165" } != null
    }
    return false
}
