/*
 * Describes one media as a Gson payload. The serial number, unicity id and the blacklisted, locked
 * and invalid flags have no defaults. Dates, contract number, states, profiles, contracts, sales
 * items and pending operations are optional.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemWebApi

/**
 * Dates stay raw strings and are never parsed here. Some parameters lack defaults, so Kotlin emits
 * no no-arg constructor. Gson then builds the object without the constructor, and array keys
 * missing from the JSON stay null despite the empty defaults.
 */
class MediaInfoWebApiDetails(
    @SerializedName("mediaSerialNumber")
    var mediaSerialNumber: String,

    @SerializedName("mediaUnicityId")
    var mediaUnicityId: Int,

    @SerializedName("isBlackListed")
    var isBlackListed: Boolean,

    @SerializedName("isLocked")
    var isLocked: Boolean,

    @SerializedName("isInvalid")
    var isInvalid: Boolean,

    @SerializedName("expirationDate")
    var expirationDate: String? = null,

    @SerializedName("holderBirthDate")
    var holderBirthDate: String? = null,

    @SerializedName("contractNumber")
    var contractNumber: Int? = null,

    @SerializedName("endPeriodState")
    var endPeriodState: EndPeriodState? = null,

    @SerializedName("holderProfileDefinition")
    var holderProfileDefinition: Array<HolderProfileDefinition> = arrayOf(),

    @SerializedName("holderDataCardStatus")
    var holderDataCardStatus: HolderDataCardStatus? = null,

    @SerializedName("contractInfo")
    var contractInfo: Array<ContractsInfo> = arrayOf(),

    @SerializedName("salesItems")
    var salesItems: Array<ItemWebApi> = arrayOf(),

    @SerializedName("pendingOperations")
    var pendingOperations: Array<PendingOperation> = arrayOf()
)
