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
    val subCode: Int get() = detailStatus
}

class AppletStateResult : ResultCode()

class DeleteResult : ResultCode()

class SseResult : ResultCode() {
    var message: String = ""
}

class ServiceInfo(var serviceData: String? = null) : ResultCode() {
    val serialNumber: String? get() = serviceData
}

class ApduEntry(val status: String, val data: String) {
    val response: String get() = data
}

class ApduResponse(var responses: Array<ApduEntry>) : ResultCode() {
    val entries: Array<ApduEntry> get() = responses
}

class AppletInfo(var serviceId: String, var state: Int, var serialNumber: String) {
    val aid: String get() = serviceId
    val status: Int get() = state
}

class AppletListResult(var applets: Array<AppletInfo>) : ResultCode() {
    val serviceList: Array<AppletInfo> get() = applets
}
