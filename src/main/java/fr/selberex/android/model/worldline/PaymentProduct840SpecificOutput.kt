/*
 * Groups nullable billing and customer addresses, customer account and protection eligibility;
 * both addresses share one type.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class PaymentProduct840SpecificOutput(
    val billingAddress: PaymentDetailAddress?,
    val customerAccount: CustomerAccount?,
    val customerAddress: PaymentDetailAddress?,
    val protectionEligibility: ProtectionEligibility?,
)
