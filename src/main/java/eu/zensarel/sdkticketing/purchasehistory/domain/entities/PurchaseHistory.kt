/*
 * Defines a Room table row holding one purchase record: tariff, service, payment, price, VAT,
 * coupon and validity dates, keyed by transaction id. Every field has a default, so Kotlin also
 * generates a no-argument constructor.
 */
package eu.zensarel.sdkticketing.purchasehistory.domain.entities

import androidx.room.PrimaryKey
import androidx.room.Entity
import androidx.annotation.Keep
import java.util.UUID

@Keep
@Entity
data class PurchaseHistory(
    @PrimaryKey
    var transactionId: String = UUID.randomUUID().toString(),
    var tariffId: String = "",
    var serviceId: String = "",
    var appLogin: String = "",
    var paymentMethod: String = "",
    var state: Int = 0,
    var name: String = "",
    var serviceName: String = "",
    var serviceProvider: String = "",
    var price: Double = 0.0,
    var vatAmount: Double = 0.0,
    var vatPercentage: Int = 0,
    var currency: String = "",
    var type: Int = -1,
    var authorizationNumber: String = "",
    var purchaseDate: String = "",
    var startValidityDate: String = "",
    var endValidityDate: String = "",
    var couponCode: String? = null,
    var discountedPrice: Double = 0.0,
    var discountPrice: Double = 0.0,
    var certificate: Int = 0
)
