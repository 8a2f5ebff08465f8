package eu.zensarel.sdkticketing.service.domain.repositoryinterface

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.service.domain.entities.Service

/**
 * Storage contract for Service rows, keyed by a String service id.
 */
@Keep
interface ServiceRepositoryInterface {
    fun insert(service: Service)
    fun insert(services: Array<Service>)
    fun update(service: Service)
    fun deleteServiceFor(serviceId: String)
    fun clear()
    fun getServices(): Array<Service>
    /**
     * Returns null when no service matches serviceId.
     */
    fun getServiceFor(serviceId: String): Service?
}
