/*
 * Lists the kinds of pending operation that PendingOperation stores. Gson maps each JSON string to
 * the constant whose SerializedName equals it.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

/**
 * Each description repeats its constant's name, so it equals name for every constant.
 */
enum class TypeOperation(var description: String) {
    /**
     * Gson maps by this annotation value, so renaming a constant alone leaves its JSON string
     * unchanged.
     */
    @SerializedName("ProcessCreateAutoloadingMediaOperation")
    ProcessCreateAutoloadingMediaOperation("ProcessCreateAutoloadingMediaOperation"),

    @SerializedName("ProcessInvalidationMediaOperation")
    ProcessInvalidationMediaOperation("ProcessInvalidationMediaOperation"),

    @SerializedName("ProcessInhibitionContractOperation")
    ProcessInhibitionContractOperation("ProcessInhibitionContractOperation"),

    @SerializedName("ProcessSaleContractOperation")
    ProcessSaleContractOperation("ProcessSaleContractOperation"),

    @SerializedName("ProcessReloadContractOperation")
    ProcessReloadContractOperation("ProcessReloadContractOperation"),

    @SerializedName("ProcessReconstitutionContractOperation")
    ProcessReconstitutionContractOperation("ProcessReconstitutionContractOperation"),

    @SerializedName("ProcessEraseMediaOperation")
    ProcessEraseMediaOperation("ProcessEraseMediaOperation"),

    /**
     * The semicolon closes the constant list, and no members follow it.
     */
    @SerializedName("ProcessAutoloadingStatusOperation")
    ProcessAutoloadingStatusOperation("ProcessAutoloadingStatusOperation");
}
