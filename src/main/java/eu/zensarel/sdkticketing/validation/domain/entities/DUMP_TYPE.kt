/*
 * Gives each dump kind an integer code; Dump.dumpType defaults to VALIDATION's code, 3.
 */
package eu.zensarel.sdkticketing.validation.domain.entities

import androidx.annotation.Keep

@Keep
enum class DUMP_TYPE(val code: Int) {
    PERSO(1),
    RELOAD(2),
    VALIDATION(3),
    TOKEN_UPDATE(4),
    INVALIDATE(5),
    UPDATE_CARD(6),
    TRANSACTION_STATUS(7),
    CONTRACT_INVALIDATION(8)
}
