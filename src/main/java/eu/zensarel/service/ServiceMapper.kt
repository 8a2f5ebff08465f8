package eu.zensarel.service

import eu.zensarel.model.AppletInfo
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.sdkticketing.service.domain.entities.Service

object ServiceMapper {

/**
 * Looks up the registry entry whose aid matches this serviceId and uses its service id, or keeps
 * serviceId as is when there is no match.
 */
fun toService(appletInfo: AppletInfo): Service = with(appletInfo) {
    // Initialize the return object.
    var ret = Service()

    try {

        // Retrieve the service id from the aid.
        val serviceId = ServiceRegistry.instance!!.services.firstOrNull { it.aid == this.serviceId }?.serviceId ?: this.serviceId

        // Write the targeted values to the return object.
        ret.serviceId = serviceId
        ret.serialNumber = this.serialNumber
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }

    ret
}
}
