package eu.zensarel.model

/**
 * Results of the emulated-card engine (HceApi/SseManager). The engine's callers name the one
 * result code status, code, value or resultCode; 0 is success, 255 the default failure.
 */
open class ResultCode {
    var status: Int = 255
    var code: Int
        get() = status
        set(value) { status = value }
    var value: Int
        get() = status
        set(value) { status = value }
    var resultCode: Int
        get() = status
        set(value) { status = value }
}

class AppletResult : ResultCode() {
    var detailStatus: Int = 255
}

class AppletStateResult : ResultCode()

class DeleteResult : ResultCode()

class SseResult : ResultCode() {
    var message: String = ""
}

class ServiceInfo(var serviceData: String? = null) : ResultCode()

class ApduEntry(val status: String, val data: String)

class ApduResponse(var responses: Array<ApduEntry>) : ResultCode()

class AppletInfo(var serviceId: String, var state: Int, var serialNumber: String) {
    val aid: String get() = serviceId
}

class AppletListResult(var applets: Array<AppletInfo>) : ResultCode()
