/*
 * Wraps the ServiceContextInformation DAO so that a missing DAO or a failing write never reaches
 * the caller: writes go through the nullable DAO with ?. and any Exception is passed to
 * ErrorLogger and swallowed. Reads are not wrapped, so a DAO exception there propagates, while a
 * null DAO gives null or an empty array.
 */
package eu.zensarel.sdkticketing.service.infra.roomrepository

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.service.domain.repositoryinterface.ServiceContextInformationRepositoryInterface
import eu.zensarel.sdkticketing.types.services.ServiceContextInformation

@Keep
class RoomServiceContextInformationRepository(private val serviceContextInformationRepositoryInterface: ServiceContextInformationRepositoryInterface?) {
    fun insert(serviceContextInformation: ServiceContextInformation) {
        try {
            serviceContextInformationRepositoryInterface?.insert(serviceContextInformation)
        } catch (e: Exception) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e)
        }
    }

    fun insert(serviceContextInformations: List<ServiceContextInformation>) {
        try {
            serviceContextInformationRepositoryInterface?.insert(serviceContextInformations.toTypedArray())
        } catch (e: Exception) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e)
        }
    }

    fun clear() {
        try {
            serviceContextInformationRepositoryInterface?.clear()
        } catch (e: Exception) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e)
        }
    }

    fun getServiceContextInformationFor(serviceId: Int): ServiceContextInformation? = serviceContextInformationRepositoryInterface?.getServiceContextInformationFor(serviceId)

    fun getServiceContextInformations(): Array<ServiceContextInformation> = serviceContextInformationRepositoryInterface?.getServiceContextInformations() ?: arrayOf()

    /**
     * Picks insert or update by looking up the stored row first, with a null serviceId looked up
     * as 0. For example an item with serviceId 3 is updated when row 3 exists and inserted when it
     * does not.
     */
    fun insertOrUpdateServiceContextInformationWith(serviceContextInformation: ServiceContextInformation) {
        try {
            if (serviceContextInformationRepositoryInterface?.getServiceContextInformationFor(
                    serviceContextInformation.serviceId ?: 0) != null) {
                // A plain call is enough here: a non-null result from ?. lets Kotlin smart-cast
                // the DAO to non-null in this branch.
                serviceContextInformationRepositoryInterface.update(serviceContextInformation)
            } else {
                serviceContextInformationRepositoryInterface?.insert(serviceContextInformation)
            }
        } catch (e: Exception) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e)
        }
    }

    /**
     * Writes only when a row with the same serviceId (null read as 0) already exists; otherwise it
     * does nothing and reports nothing.
     */
    fun update(serviceContextInformation: ServiceContextInformation) {
        try {
            if (serviceContextInformationRepositoryInterface?.getServiceContextInformationFor(
                    serviceContextInformation.serviceId ?: 0) != null){
                serviceContextInformationRepositoryInterface.update(serviceContextInformation)
            }
        } catch (e: Exception) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e)
        }
    }
}
