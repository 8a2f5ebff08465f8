/*
 * Carries a session context as a Gson-mapped data holder; each of the six constructor properties
 * reads and writes the JSON key named in its annotation.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.standard

import com.google.gson.annotations.SerializedName

class ContextWebApi(
        @SerializedName("accessType") var accessType: AccessType,
        @SerializedName("cultureName") var cultureName: String,
        @SerializedName("sessionId") var sessionId: String,
        @SerializedName("accessMode") var accessMode: AccessMode,
        @SerializedName("salesMode") var salesMode: SalesMode,
        @SerializedName("equipmentReference") var equipmentReference: String
)
