/*
 * Builds one display model for a ticket from either a loaded tariff or a contract, with an
 * optional TicketingProduct supplying texts and flags. Property initializers run top to bottom, so
 * the product-derived flags are set before cellState picks a display state, and that choice reads
 * the current clock through isEndingSoon.
 */
package app.ticketing.model

import app.text.format.findEndDate
import app.text.format.findRemainingTrips
import fr.selberex.android.extension.orFalse
import fr.selberex.android.extension.toDate
import app.text.format.toFlag
import fr.selberex.android.extension.toCalendar
import eu.zensarel.sdkticketing.types.tariff.LoadedTariff
import fr.selberex.android.datasource.room.entity.TicketingProduct
import fr.selberex.android.model.federation.TicketingContract
import fr.selberex.android.screen.distribution.hce.tickets.TicketCellState
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Common model between localized tariff and contract
 */
class TicketItem(
    val label: String,
    val description: String,
    val productId: String,
    val startDate: Date?,
    val price: Double,
    val endDate: Date?,
    val renewDate: Date?,
    val remainingTrips: Int?,
    val product: TicketingProduct?,
    val loaded: Boolean
) {

    val alertText = product?.alert?.value ?: ""
    val consultationPriority = product?.consultation_priority

    /**
     * Keep these above cellState, because cellState reads hybrid directly and reads subscription
     * through isEndingSoon during construction.
     */
    val subscription = product?.isSubscription.orFalse()
    val hybrid = product?.isHybrid.orFalse()

    val complementText = product?.complement?.value ?: ""

    /**
     * Product texts take priority over the tariff's name and description. The sale date comes from
     * the "contractDataSaleDate" entry in dd/MM/yy format. The price is divided by 100, so 250
     * becomes 2.5, and the item has no renew date and is always loaded.
     */
    constructor(loadedTariff: LoadedTariff, product: TicketingProduct?) : this(
        product?.commercial_title?.value ?: loadedTariff.tariff?.name ?: "",
        product?.description_long?.value ?: loadedTariff.tariff?.description ?: "",
        loadedTariff.tariff?.id ?: "",
        loadedTariff.tariffInformationList
            .firstOrNull { it.label == "contractDataSaleDate" }
            ?.value
            ?.let { it.toDate("dd/MM/yy") },
        (loadedTariff.tariff?.price ?: 0.0) / 100,
        loadedTariff.tariffInformationList.findEndDate(),
        null,
        loadedTariff.tariffInformationList.findRemainingTrips(),
        product,
        true
    )

    /**
     * All contract dates are parsed as yyyy-MM-dd, and a missing price becomes 0.0. The
     * description comes only from the product.
     */
    constructor(contract: TicketingContract, product: TicketingProduct?) : this(
        contract.titleLocalized.value,
        product?.description_long?.value ?: "",
        "${contract.productCode}",
        contract.saleDate?.let { it.toDate("yyyy-MM-dd") },
        contract.priceAmount?.toDouble() ?: 0.0,
        contract.validityEndDate?.let { it.toDate("yyyy-MM-dd") },
        contract.validityStartDate?.let { it.toDate("yyyy-MM-dd") },
        contract.sold,
        product,
        contract.isContractLoaded.toFlag()
    )

    private fun hasRenewDate() = renewDate != null
    fun hasEndDate() = endDate != null
    /**
     * A count of zero counts as no trips, so an exhausted count never selects REMAINING.
     */
    fun hasRemainingTrips() = remainingTrips != null && remainingTrips != 0

    /**
     * The first matching branch wins, so hybrid items skip every date check. An item that is
     * ending soon shows END_DATE_WITH_RENEW even if it has trips left. The state is computed once
     * and does not change as time passes.
     */
    val cellState = when {
        !loaded -> TicketCellState.NOT_LOADED //Non chargé
        hybrid && renewDate == null -> TicketCellState.HYBRID_NOT_STARTED //Hybride non commencé
        hybrid -> TicketCellState.HYBRID //Hybride commencé
        !hasEndDate() && hasRenewDate() && remainingTrips == null -> TicketCellState.ANNUAL //Annuel
        hasEndDate() && isEndingSoon() -> TicketCellState.END_DATE_WITH_RENEW //Date de fin proche
        hasRemainingTrips() -> TicketCellState.REMAINING //Déplacement restants
        hasEndDate() -> TicketCellState.END_DATE //Date ou fin de validité
        else -> TicketCellState.NOT_STARTED
    }

    /**
     * Whole hours left are divided by 24, so 36 hours gives 1.5 days, which is within a
     * renew_alert of 2. A missing end date counts as now, which gives 0 days. Past end dates give
     * negative values, and these also pass the check. Non-subscriptions always return false.
     */
    fun isEndingSoon(): Boolean {
        //Calcul du nombre de jours restant
        val endDateCalendar = endDate?.toCalendar() ?: Calendar.getInstance()
        val end = endDateCalendar.timeInMillis
        val now = Calendar.getInstance().timeInMillis
        val remainingTime = (end - now)
        val remainingDays = TimeUnit.MILLISECONDS.toHours(remainingTime) / 24f

        // Un abonnement est proche de sa fin si les jours restants ne dépassent pas le délai d'alerte de réachat
        return (subscription && remainingDays <= (product?.renew_alert ?: 0))
    }
}
