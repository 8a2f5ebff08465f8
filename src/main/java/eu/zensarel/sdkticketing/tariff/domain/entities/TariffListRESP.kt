package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall
import o9.a_2
import o9.c_2

/**
 * Every field is nullable, so an absent "tariff-list" leaves tariffList null rather than an empty
 * array. tariffList is an Array, so the generated equality compares references, not contents.
 */
@Keep
class TariffListRESP(

    @field:a_2
    @field:c_2("returned-data")
    val returnedData: ReturnedDataForApiCall? = null,

    @field:a_2
    @field:c_2("tariff-list")
    val tariffList: Array<TariffInfo>? = null,

    @field:a_2
    @field:c_2("nb-empty-contracts")
    val nbEmptyContracts: Int ? = null
)
