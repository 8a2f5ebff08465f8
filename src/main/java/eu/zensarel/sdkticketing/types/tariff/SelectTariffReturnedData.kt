/*
 * Carries result codes and message text, plus a purchased tariff that may be null.
 */
package eu.zensarel.sdkticketing.types.tariff

import androidx.annotation.Keep

@Keep
data class SelectTariffReturnedData(
    var executionCode: Int = 0,
    var messageType: Int = 0,
    var message: String? = null,
    var purchasedTariff: PurchasedTariff? = null,
)
