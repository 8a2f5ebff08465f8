/*
 * Defines service status codes 0 to 4 plus -1 for unknown. An Int extension turns a raw code back
 * into its enum constant.
 */
package eu.zensarel.sdkticketing.types.services

import androidx.annotation.Keep

@Keep
fun Int.toServiceInformationStatusEnum() : ServiceInformationStatusEnum {
    // Each branch matches one constant's status value. Any other code, such as 7 or -5, falls to
    // UNKNOWN_STATUS, and so does -1 itself.
    return when(this) {
        ServiceInformationStatusEnum.SERVICE_NOT_INSTALLED.status -> ServiceInformationStatusEnum.SERVICE_NOT_INSTALLED
        ServiceInformationStatusEnum.SERVICE_INSTALLING.status -> ServiceInformationStatusEnum.SERVICE_INSTALLING
        ServiceInformationStatusEnum.SERVICE_INSTALLED.status -> ServiceInformationStatusEnum.SERVICE_INSTALLED
        ServiceInformationStatusEnum.SERVICE_BLOCKED_BY_SAV.status -> ServiceInformationStatusEnum.SERVICE_BLOCKED_BY_SAV
        ServiceInformationStatusEnum.SERVICE_STOPPED.status -> ServiceInformationStatusEnum.SERVICE_STOPPED
        else -> ServiceInformationStatusEnum.UNKNOWN_STATUS
    }
}

@Keep
enum class ServiceInformationStatusEnum(val status: Int) {
    SERVICE_NOT_INSTALLED(0),
    SERVICE_INSTALLING(1),
    SERVICE_INSTALLED(2),
    SERVICE_BLOCKED_BY_SAV(3),
    SERVICE_STOPPED(4),
    UNKNOWN_STATUS(-1)
}
