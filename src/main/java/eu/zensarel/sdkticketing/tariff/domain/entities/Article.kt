/*
 * Describes one purchasable tariff article as Gson maps it to and from JSON. Each annotated
 * property is bound to a hyphenated key, such as article-id or vat-percentage. Every constructor
 * parameter has a default, so Kotlin emits a no-argument constructor, and a key missing from the
 * JSON leaves that default in place.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.types.tariff.Discount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Article(
    @SerializedName("article-id")
    @Expose
    var articleId: Int = 0,

    var tariffInfoId: String = "",

    @SerializedName("tariff-id")
    @Expose
    var tariffId: String = "",

    @SerializedName("article-code")
    @Expose
    var articleCode: String? = null,

    @SerializedName("article-name")
    @Expose
    var articleName: String = "",

    @SerializedName("start-validity-date")
    @Expose
    var startValidityDate: String? = null,

    @SerializedName("end-validity-date")
    @Expose
    var endValidityDate: String? = null,

    @SerializedName("price")
    @Expose
    var price: Int = 0,

    @SerializedName("currency")
    @Expose
    var currency: String = "",

    @SerializedName("vat-amount")
    @Expose
    var vatAmount: Int = 0,

    @SerializedName("vat-percentage")
    @Expose
    var vatPercentage: Int = 0,

    @SerializedName("nb-of-tickets")
    @Expose
    var nbOfTickets: Int? = 1,

    @SerializedName("quantity")
    @Expose
    var quantity: Int = 0,

    @SerializedName("discount")
    @Expose
    var discount: Discount = Discount(),
)
