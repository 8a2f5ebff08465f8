/*
 * Gson holder for two optional message parts; both default to null, so it can be built empty and
 * absent keys stay null.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

class rlMessageClientType(
    @SerializedName("cmdPODescriptionType")
    var cmdPODescriptionType: CmdPODescriptionType? = null,

    @SerializedName("cmdISOResponseType")
    var cmdISOResponseType: CmdISOResponseType? = null
)
