/*
 * Guards the Service DAO the same way as its context-information counterpart: every write uses the
 * nullable DAO through ?. and logs and swallows any Exception, while reads return null or an empty
 * array when the DAO is null. Updates read the stored row first, either to keep its aid or to
 * change only its serialNumber, so the update methods write nothing when no row has the given
 * serviceId.
 */
package eu.zensarel.sdkticketing.service.infra.roomrepository

import androidx.annotation.Keep

import eu.zensarel.model.AppletInfo
import eu.zensarel.sdkticketing.service.domain.entities.Service
import eu.zensarel.sdkticketing.service.domain.repositoryinterface.ServiceRepositoryInterface

@Keep
class RoomServiceRepository(private val serviceRepositoryInterface: ServiceRepositoryInterface?) {

    fun insert(service: Service) {
        try {
            serviceRepositoryInterface?.insert(service)
        } catch (e: Exception) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e)
        }
    }

    /**
     * Copies aid from the stored row onto the incoming object before writing, so the stored aid
     * survives and the caller's object is changed too. For example stored aid A1 and incoming aid
     * A2 leave A1 in both the row and the object.
     */
    fun update(service: Service) {
        try {
            val oldService = serviceRepositoryInterface?.getServiceFor(service.serviceId)
            if (oldService != null) {
                service.aid = oldService.aid
                serviceRepositoryInterface?.update(service)
            }
        } catch (e: Exception) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e)
        }
    }

    fun insert(services: List<Service>) {
        try {
            serviceRepositoryInterface?.insert(services.toTypedArray())
        } catch (e: Exception) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e)
        }
    }

    /**
     * Only serialNumber is taken from AppletInfo; every other column is written back as stored.
     */
    fun update(serviceDetails: AppletInfo) {
        try {
            val service = serviceRepositoryInterface?.getServiceFor(serviceDetails.serviceId)

            if (service != null) {
                service.serialNumber = serviceDetails.serialNumber
                serviceRepositoryInterface?.update(service)
            }
        } catch (e: Exception) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e)
        }
    }

    fun clear() {
        try {
            serviceRepositoryInterface?.clear()
        } catch (e: Exception) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e)
        }
    }

    fun getServiceFor(serviceId: String): Service? = serviceRepositoryInterface?.getServiceFor(serviceId)

    fun getServices(): Array<Service> = serviceRepositoryInterface?.getServices() ?: arrayOf()

    fun insertOrUpdateServiceWith(service: Service) {
        try {
            val oldService = serviceRepositoryInterface?.getServiceFor(service.serviceId)

            if (oldService != null) {
                service.aid = oldService.aid
                serviceRepositoryInterface?.update(service)
            } else {
                serviceRepositoryInterface?.insert(service)
            }
        } catch (e: Exception) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e)
        }
    }

    fun updateServiceSerialNumberWith(serviceId: String, serviceSerialNumber: String) {
        try {
            val service = serviceRepositoryInterface?.getServiceFor(serviceId)
            if (service != null) {
                service.serialNumber = serviceSerialNumber
                // Goes through update(Service) above, which reads the row a second time and copies
                // back the same aid before writing.
                update(service)
            }
        } catch (e: Exception) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e)
        }
    }

}
