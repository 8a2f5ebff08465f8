package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import o9.a_2
import o9.c_2

/**
 * Both parts default to null, so a request built without arguments carries neither the header nor
 * the card dump.
 */
@Keep
class TariffListREQ (

    @field:a_2
    @field:c_2("header")
    val headerForApiCall: HeaderForApiCall ? = null,

    @field:a_2
    @field:c_2("dump")
    val dump: Dump ? = null
)
