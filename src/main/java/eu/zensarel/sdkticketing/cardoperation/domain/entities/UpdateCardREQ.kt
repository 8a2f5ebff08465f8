package eu.zensarel.sdkticketing.cardoperation.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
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
    val headerForApiCall: HeaderForApiCall? = null,

    @SerializedName("dump")
    @Expose
    var dump : Dump = Dump()
)
