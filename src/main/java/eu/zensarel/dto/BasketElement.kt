/*
 * One basket line as sent in JSON: an article code, a quantity and an optional coupon value.
 */
package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BasketElement {
    @Expose
    @SerializedName("article-code")
    private val articleCode: String?

    @Expose
    @SerializedName("quantity")
    private val quantity: Int?

    @Expose
    @SerializedName("coupon-value")
    private val couponValue: String?
    constructor() {
        // The no-argument form leaves all three fields null.
        articleCode = null
        quantity = null
        couponValue = null
    }

    constructor(articleCode: String?, couponValue: String?) {
        this.articleCode = articleCode
        // The two-argument form always fixes the quantity at 1.
        quantity = 1
        this.couponValue = couponValue
    }
}
