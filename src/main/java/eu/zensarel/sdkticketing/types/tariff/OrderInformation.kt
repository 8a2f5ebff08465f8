/*
 * Pairs a tariff with transaction and psp data; callers must pass pspInformation and
 * pspOrderStatus, which lack defaults.
 */
package eu.zensarel.sdkticketing.types.tariff

import androidx.annotation.Keep

@Keep
data class OrderInformation(
    @JvmField var tariff: Tariff = Tariff(),
    @JvmField var transactionId: String = "",
    @JvmField var pspInformation: String,
    @JvmField var pspOrderStatus: Int,
    @JvmField var authorizationNumber: String = "",
)
