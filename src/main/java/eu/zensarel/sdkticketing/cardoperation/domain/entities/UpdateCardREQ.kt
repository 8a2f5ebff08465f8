package eu.zensarel.sdkticketing.cardoperation.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.apicall.RequestHeader
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

/**
 * Request body for the card update API.
 *
 * **Wire shape:** `{ "header": …, "dump": … }`.
 */
@Keep
class UpdateCardREQ (
    @SerializedName("header")
    @Expose
    val headerForApiCall: RequestHeader? = null,

    @SerializedName("dump")
    @Expose
    var dump : Dump = Dump()
)
