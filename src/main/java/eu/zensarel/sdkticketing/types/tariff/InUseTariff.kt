/*
 * Holds a tariff in use with extra info elements and its first-validation, last-validation and
 * validity-end dates.
 */
package eu.zensarel.sdkticketing.types.tariff

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.types.global.InfoElement
import java.util.Arrays
import java.util.Date
import kotlin.jvm.JvmField

@Keep
data class InUseTariff(
    @JvmField var tariff: TariffElement ?= null,
    @JvmField var additionalInfo : Array<InfoElement> = arrayOf(),
    @JvmField var firstValidationDate : Date ?= null,
    @JvmField var lastValidationDate : Date ?= null,
    @JvmField var validityEndDate : Date ?= null
) {
    /**
     * Written by hand so that additionalInfo prints its elements through Arrays.toString rather
     * than the array's identity.
     */
    override fun toString(): String {
        return "InUseTariff(tariff=$tariff, additionalInfo=${Arrays.toString(additionalInfo)}, firstValidationDate=$firstValidationDate, lastValidationDate=$lastValidationDate, validityEndDate=$validityEndDate)"
    }
}
