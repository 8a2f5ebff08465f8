package eu.zensarel.sdkticketing.cardoperation.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

/**
 * Response wrapper for the card update API.
 *
 * **Wire shape:** `{ "returned-data": … }`.
 */
@Keep
class UpdateCardRESP (
    @SerializedName("returned-data")
    @Expose
    val returnedDataForApiCall: ReturnedDataForApiCall? = null
)
