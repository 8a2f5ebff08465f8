package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

import o9.a_2
import o9.c_2

/**
 * Header, transaction id and dump are all nullable, so the request can be built with any subset;
 * they map to "header", "transaction-id" and "dump".
 */
@Keep
class LoadTariffREQ (
    @a_2
    @c_2("header")
    val headerForApiCall: HeaderForApiCall? = null,

    @c_2("transaction-id")
    @a_2
    val transactionId: String? = null,

    @a_2
    @c_2("dump")
    val dump: Dump? = null
)
