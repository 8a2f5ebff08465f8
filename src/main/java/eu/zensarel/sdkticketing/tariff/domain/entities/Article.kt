package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.types.tariff.Discount

import o9.a_2
import o9.c_2

@Keep
data class Article(
    @c_2("article-id")
    @a_2
    var articleId: Int = 0,

    var tariffInfoId: String = "",

    @c_2("tariff-id")
    @a_2
    var tariffId: String = "",

    @c_2("article-code")
    @a_2
    var articleCode: String? = null,

    @c_2("article-name")
    @a_2
    var articleName: String = "",

    @c_2("start-validity-date")
    @a_2
    var startValidityDate: String? = null,

    @c_2("end-validity-date")
    @a_2
    var endValidityDate: String? = null,

    @c_2("price")
    @a_2
    var price: Int = 0,

    @c_2("currency")
    @a_2
    var currency: String = "",

    @c_2("vat-amount")
    @a_2
    var vatAmount: Int = 0,

    @c_2("vat-percentage")
    @a_2
    var vatPercentage: Int = 0,

    @c_2("nb-of-tickets")
    @a_2
    var nbOfTickets: Int? = 1,

    @c_2("quantity")
    @a_2
    var quantity: Int = 0,

    @c_2("discount")
    @a_2
    var discount: Discount = Discount(),
)
