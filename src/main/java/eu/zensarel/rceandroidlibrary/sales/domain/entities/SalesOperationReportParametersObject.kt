/*
 * Gson model carrying an operation id plus the STLB service URL, hostname and port, all as
 * strings.
 */
package eu.zensarel.rceandroidlibrary.sales.domain.entities

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and JSON keys that are
 * missing keep their empty-string values.
 */
data class SalesOperationReportParametersObject(
        @SerializedName("operationId")
        var operationId: String = "",
        @SerializedName("servicesStlbURL")
        var servicesStlbURL: String? = "",
        @SerializedName("serverStlbHostname")
        var serverStlbHostname: String? = "",
        @SerializedName("serverStlbPort")
        var serverStlbPort: String? = ""
)
