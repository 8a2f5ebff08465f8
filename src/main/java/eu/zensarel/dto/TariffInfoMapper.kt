/*
 * Converts a TariffInfo into a new Tariff and its nested TariffElement by copying fields one by
 * one. Price, currency and ticket count come only from the first article.
 */
package eu.zensarel.dto

import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.sdkticketing.types.tariff.Tariff
import eu.zensarel.sdkticketing.types.tariff.TariffElement

object TariffInfoMapper {

fun toTariff(info: TariffInfo): Tariff = with(info) {
    val tariff = Tariff()
    try {
        tariff.available = available
        // A null list, an empty list or a null price each give 0.0.
        tariff.price = articles?.firstOrNull()?.price?.toDouble() ?: 0.0
        tariff.currency = articles?.firstOrNull()?.currency ?: ""
        // discontinued takes its value from the rebuildable flag.
        tariff.discontinued = rebuildable
        tariff.tariffElement = TariffElement()
        tariff.tariffElement?.id = tariffId
        tariff.tariffElement?.name = name
        tariff.tariffElement?.description = description
        tariff.tariffElement?.alerts = alert?:""
        tariff.tariffElement?.priority = priority
        tariff.tariffElement?.displayOrder = displayPriority
        tariff.tariffElement?.duration = duration
        tariff.tariffElement?.type = type
        tariff.tariffElement?.price = articles?.firstOrNull()?.price?.toDouble() ?: 0.0
        tariff.tariffElement?.currency = articles?.firstOrNull()?.currency ?: ""
        tariff.tariffElement?.numberOfTickets = articles?.firstOrNull()?.nbOfTickets?:0
        tariff.tariffElement?.connectionDuration = connectionDuration
        tariff.tariffElement?.travelDuration = travelDuration
        tariff.tariffElement?.usageDuration = usageDuration
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }
    tariff
}
}
