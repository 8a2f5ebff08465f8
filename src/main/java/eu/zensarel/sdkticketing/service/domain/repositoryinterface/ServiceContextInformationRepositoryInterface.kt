package eu.zensarel.sdkticketing.service.domain.repositoryinterface

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.types.services.ServiceContextInformation

/**
 * Storage contract for ServiceContextInformation, keyed by an Int service id.
 */
@Keep
interface ServiceContextInformationRepositoryInterface {
    fun insert(serviceContextInformation: ServiceContextInformation)
    fun insert(serviceContextInformations: Array<ServiceContextInformation>)
    fun update(serviceContextInformation: ServiceContextInformation)
    /**
     * Removes the entry for one Int service id, unlike ServiceRepositoryInterface, which keys by
     * String.
     */
    fun deleteContextServiceInformationFor(serviceId: Int)
    fun clear()
    fun getServiceContextInformations(): Array<ServiceContextInformation>
    /**
     * Returns null when no entry exists for serviceId.
     */
    fun getServiceContextInformationFor(serviceId: Int): ServiceContextInformation?
}
