/*
 * Gson model that nests the operation parameters under "parameters" beside a plain-text
 * operationMediaType, which defaults to an empty string.
 */
package eu.zensarel.rceandroidlibrary.sales.domain.entities

import com.google.gson.annotations.SerializedName

data class SalesOperationReportMediaOperationReportInfoObject(
        @SerializedName("parameters")
        var salesOperationReportParametersObject: SalesOperationReportParametersObject,
        @SerializedName("operationMediaType")
        var operationMediaType: String = ""
)
