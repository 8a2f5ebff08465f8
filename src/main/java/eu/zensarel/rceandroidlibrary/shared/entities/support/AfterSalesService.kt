/*
 * Holds four after-sales flags mapped by Gson to same-named JSON keys; none has a default, so
 * Kotlin callers must pass every flag.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

class AfterSalesService(
        @SerializedName("isBlacklistedAuthorized") var isBlacklistedAuthorized: Boolean,
        @SerializedName("isReconstitutionAuthorized") var isReconstitutionAuthorized: Boolean,
        @SerializedName("isRenewalAuthorized") var isRenewalAuthorized: Boolean,
        @SerializedName("isDepositRefund") var isDepositRefund: Boolean
)
