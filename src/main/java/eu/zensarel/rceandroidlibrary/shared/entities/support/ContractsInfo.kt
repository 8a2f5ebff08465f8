/*
 * Describes one contract as Gson reads it from JSON. It holds product and network codes, sale and
 * validity dates kept as raw strings, status enums, sold values and optional reload items. Each
 * property maps to the JSON key in its annotation, so a Kotlin property can be renamed without
 * touching the wire format, while editing an annotation string changes which key is read.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemWebApi

/**
 * Only profil lacks a default, so it is the one argument a Kotlin caller must pass; the rest start
 * as null, except ressourceActions, which starts as an empty array. Those defaults apply when the
 * constructor runs in code. As a plain class holding arrays, two instances compare equal only when
 * they are the same object.
 */
class ContractsInfo(

        @SerializedName("id") var id: Long? = null,
        @SerializedName("savTemporaryCommercialSuspension") var savTemporaryCommercialSuspension: Boolean? = null,
        @SerializedName("savDefinitiveCommercialSuspension") var savDefinitiveCommercialSuspension: Boolean? = null,
        @SerializedName("savUnpaidRegularisation") var savUnpaidRegularisation: Boolean? = null,
        @SerializedName("productCode") var productCode: Int? = null,
        @SerializedName("titleProduct") var titleProduct: String? = null,
        @SerializedName("titleNetwork") var titleNetwork: String? = null,
        @SerializedName("networkCode") var networkCode: Int? = null,
        @SerializedName("saleDate") var saleDate: String? = null,
        @SerializedName("endPeriod") var endPeriod: String? = null,
        @SerializedName("soldPeriod") var soldPeriod: Int? = null,
        @SerializedName("endPeriodState") var endPeriodState: EndPeriodState? = null,
        @SerializedName("profil") var profil: Boolean,
        @SerializedName("validityStartDate") var validityStartDate: String? = null,
        @SerializedName("validityEndDate") var validityEndDate: String? = null,
        @SerializedName("startValidityDateHourMinute") var startValidityDateHourMinute: String? = null,
        @SerializedName("slidingValidityEndDate") var slidingValidityEndDate: Boolean? = null,
        @SerializedName("useValidityEndDate") var useValidityEndDate: String? = null,
        @SerializedName("statusValidity") var statusValidity: StatusValidity? = null,
        @SerializedName("userNumber") var userNumber: Int? = null,
        @SerializedName("serialNumber") var serialNumber: Long? = null,
        @SerializedName("priceAmount") var priceAmount: Int? = null,
        @SerializedName("productKnow") var productKnow: ProductKnown? = null,
        @SerializedName("descriptionLabel") var descriptionLabel: String? = null,
        @SerializedName("sold") var sold: Int? = null,
        @SerializedName("soldType") var soldType: SoldType? = null,
        @SerializedName("reloadItems") var reloadItems: Array<ItemWebApi>? = null,
        @SerializedName("ressourceActions") var ressourceActions: Array<RessourceActionsType> = arrayOf()
)
