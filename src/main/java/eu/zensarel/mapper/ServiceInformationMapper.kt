package eu.zensarel.mapper

import eu.zensarel.sdkticketing.service.domain.entities.Service
import eu.zensarel.sdkticketing.types.services.ServiceInformation
import eu.zensarel.sdkticketing.types.services.ServiceInformationStatusEnum

object ServiceInformationMapper {
    @JvmStatic
    fun toServiceInformation(service: Service, status: ServiceInformationStatusEnum) =
        ServiceInformation(service.serviceId, service.serviceName, service.shortDescription, status.status)
}
