package eu.zensarel.sdkticketing.types.tariff

import androidx.annotation.Keep

/**
 * Outcome of loading a tariff, with its numeric state code.
 */
@Keep
enum class TariffLoadResultEnum (var state: Int) {
    SUCCESS_LOADING(0),
    REFUSED_PAYMENT(1),
    ERROR_LOADING(2),
    /**
     * -1 lies outside the 0 to 2 range used by the known outcomes.
     */
    UNKNOWN_STATE(-1)
}
