/*
 * Gson request body that names one media by serial number and unicity and carries a ContextWebApi,
 * plus four boolean filter flags that the caller can set on each call.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi

/**
 * When a caller passes only the context and the media, the first three IsFilter flags are sent as
 * true and IsFilterAfterSaleEnable as false, so omitting an argument still sends a value.
 */
class RequestManagerMediaWebApi(
        @SerializedName("ContextWebApi")
        var ContextWebApi: ContextWebApi,
        @SerializedName("MediaSerialNumber")
        var MediaSerialNumber: String,
        @SerializedName("MediaUnicity")
        var MediaUnicity: Int,
        @SerializedName("IsFilterSalesEnable")
        var IsFilterSalesEnable: Boolean = true,
        @SerializedName("IsFilterReloadEnable")
        var IsFilterReloadEnable: Boolean = true,
        @SerializedName("IsFilterPendingOperationsEnable")
        var IsFilterPendingOperationsEnable: Boolean = true,
        @SerializedName("IsFilterAfterSaleEnable")
        var IsFilterAfterSaleEnable: Boolean = false
)
