/*
 * Builds a PurchasedTariff from a PurchaseHistory record, joining it with tariff and service data
 * from ServiceRegistry. The item is always returned: it starts empty and is filled step by step,
 * so a failed lookup or an exception leaves only the fields set so far.
 */
package eu.zensarel.mapper

import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils
import eu.zensarel.sdkticketing.purchasehistory.domain.entities.PurchaseHistory
import eu.zensarel.sdkticketing.types.tariff.PurchasedTariff

object PurchaseHistoryMapper {

    @JvmStatic
    fun toPurchasedTariff(purchaseHistory: PurchaseHistory):PurchasedTariff{

        val item = PurchasedTariff()

        try {

            item.tariffId = purchaseHistory.tariffId

            // A null registry instance throws here; the catch logs it and the item is returned
            // with only tariffId set.
            val ti = ServiceRegistry.instance!!.findTariffInfo(purchaseHistory.tariffId,purchaseHistory.serviceId)
            val service = ServiceRegistry.instance!!.findService(purchaseHistory.serviceId)

            // If either the tariff or the service is not found, every field except tariffId keeps
            // its default.
            if (ti != null && service != null) {

                item.name = ti.name

                item.serviceId = purchaseHistory.serviceId
                item.serviceName = service.serviceName
                item.serviceProvider = ""

                // Pricing comes from the first article only; a missing list or field falls back to
                // 0.0, 0 or an empty currency.
                item.price = ti.articles?.firstOrNull()?.price?.toDouble() ?: 0.0
                item.vatAmount = ti.articles?.firstOrNull()?.vatAmount?.toDouble() ?: 0.0
                item.vatPercentage = ti.articles?.firstOrNull()?.vatPercentage ?: 0
                item.currency = ti.articles?.firstOrNull()?.currency ?: ""

                item.purchaseDate = StringUtils.parseDate(purchaseHistory.purchaseDate)

                item.paymentMethod = purchaseHistory.paymentMethod
                item.authorizationCode = purchaseHistory.authorizationNumber
                item.transactionNumber = purchaseHistory.transactionId

                item.type = ti.type

                item.couponCode = purchaseHistory.couponCode
                item.discountedPrice = purchaseHistory.discountedPrice
                item.discountPrice = purchaseHistory.discountPrice
                item.contractValidityStartDate = StringUtils.parseDate(purchaseHistory.startValidityDate)
                item.contractValidityEndDate = StringUtils.parseDate(purchaseHistory.endValidityDate)

            }
        } catch (e:Exception) {
            ErrorLogger.logException(e)
        }
        return item
    }
}
