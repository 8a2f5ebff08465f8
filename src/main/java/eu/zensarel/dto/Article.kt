/*
 * Holds one purchasable article as exchanged in JSON. Every property except tariffInfoId carries
 * @Expose and a hyphenated @SerializedName, so a Gson instance that excludes unexposed fields
 * reads and writes all of them but tariffInfoId. equals, hashCode and toString are written by hand
 * over all fourteen properties, which gives value semantics on a plain class.
 */
package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.types.tariff.Discount

/**
 * Every constructor parameter has a default, so Article() builds an empty instance; nbOfTickets
 * alone defaults to 1 rather than 0 or null.
 */
class Article(
    @Expose @SerializedName("article-id")
    var articleId: Int = 0,
    val tariffInfoId: String = "",
    @Expose @SerializedName("tariff-id")
    var tariffId: String = "",
    @Expose @SerializedName("article-code")
    var articleCode: String? = null,
    @Expose @SerializedName("article-name")
    var articleName: String = "",
    @Expose @SerializedName("start-validity-date")
    var startValidityDate: String? = null,
    @Expose @SerializedName("end-validity-date")
    var endValidityDate: String? = null,
    @Expose @SerializedName("price")
    var price: Int = 0,
    @Expose @SerializedName("currency")
    var currency: String = "",
    @Expose @SerializedName("vat-amount")
    var vatAmount: Int = 0,
    @Expose @SerializedName("vat-percentage")
    var vatPercentage: Int = 0,
    @Expose @SerializedName("nb-of-tickets")
    var nbOfTickets: Int? = 1,
    @Expose @SerializedName("quantity")
    var quantity: Int = 0,
    @Expose @SerializedName("discount")
    var discount: Discount = Discount()
) {
    /**
     * Compares property by property and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just an Article-compatible type.
        if (other == null || javaClass != other::class.java) return false

        other as Article

        if (articleId != other.articleId) return false
        if (tariffInfoId != other.tariffInfoId) return false
        if (tariffId != other.tariffId) return false
        if (articleCode != other.articleCode) return false
        if (articleName != other.articleName) return false
        if (startValidityDate != other.startValidityDate) return false
        if (endValidityDate != other.endValidityDate) return false
        if (price != other.price) return false
        if (currency != other.currency) return false
        if (vatAmount != other.vatAmount) return false
        if (vatPercentage != other.vatPercentage) return false
        if (nbOfTickets != other.nbOfTickets) return false
        if (quantity != other.quantity) return false
        // Relies on Discount's own equals, so two separate Discount objects match only if that
        // class defines value equality.
        if (discount != other.discount) return false

        return true
    }

    /**
     * Folds each property in the same order as equals with the multiplier 31, so equal articles
     * get equal hashes; a null nullable field adds 0, and Int arithmetic wraps silently on
     * overflow. Every property is a var, so changing one after the article is stored in a hash set
     * or used as a map key changes its hash and can make it unfindable.
     */
    override fun hashCode(): Int {
        var result = articleId
        result = 31 * result + tariffInfoId.hashCode()
        result = 31 * result + tariffId.hashCode()
        result = 31 * result + (articleCode?.hashCode() ?: 0)
        result = 31 * result + articleName.hashCode()
        result = 31 * result + (startValidityDate?.hashCode() ?: 0)
        result = 31 * result + (endValidityDate?.hashCode() ?: 0)
        result = 31 * result + price
        result = 31 * result + currency.hashCode()
        result = 31 * result + vatAmount
        result = 31 * result + vatPercentage
        result = 31 * result + (nbOfTickets?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + discount.hashCode()
        return result
    }

    override fun toString(): String {
        return "Article(articleId=$articleId, tariffInfoId=$tariffInfoId, tariffId=$tariffId, articleCode=$articleCode, articleName=$articleName, startValidityDate=$startValidityDate, endValidityDate=$endValidityDate, price=$price, currency=$currency, vatAmount=$vatAmount, vatPercentage=$vatPercentage, nbOfTickets=$nbOfTickets, quantity=$quantity, discount=$discount)"
    }
}
