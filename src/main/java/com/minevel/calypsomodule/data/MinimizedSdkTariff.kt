package com.minevel.calypsomodule.data

import androidx.annotation.Keep

/**
 * The part of a loaded SDK tariff that the contract parser needs to link a contract to its tariff.
 */
@Keep
data class MinimizedSdkTariff(
    var tariffId: String,
    var contractTariffProvider: String,
    var type: Int
)
