package eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum

import androidx.annotation.Keep

/**
 * Execution codes returned by the SDK calls. Server business codes are mapped to 50..62 by
 * ErrorCodeMapper.
 */
@Keep
enum class GlobalReturnEnum(val code: Int) {
    SUCCESS(0),
    NEED_INTERNET_CONNECTION(240),
    NETWORK_ERROR(241),
    SERVER_ERROR(242),
    TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED(243),
    CORRUPTED_ENVIRONMENT(244),
    GLOBAL_UNKNOWN_ERROR(255)
}
