/*
 * Gson-mapped settings for a media operation: an operation id, a services URL, a server host name
 * and port.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

/**
 * The port is kept as a string, and parameters nests another object of this same type.
 */
class  MediaOperationParameters(
    @SerializedName("operationId")
    var operationId : String,
    @SerializedName("servicesStlbURL")
    var servicesStlbURL : String,
    @SerializedName("serverStlbHostname")
    var serverStlbHostname : String,
    @SerializedName("serverStlbPort")
    var serverStlbPort : String,
    @SerializedName("parameters")
    var parameters: MediaOperationParameters
)
