package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import o9.a_2
import o9.c_2

@Keep
class BasketInformation(
    @c_2("tariffs")
    @a_2
    var tariffs : Array<TariffInfo>? = null,

    var transactionId : String? = null,
)
