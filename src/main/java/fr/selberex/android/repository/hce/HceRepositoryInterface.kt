package fr.selberex.android.repository.hce

import android.net.Uri
import eu.zensarel.sdkticketing.EmulatedCardUpdateInterface
import eu.zensarel.sdkticketing.types.functionexecution.ApplicationInformationReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.CouponListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.LoadTariffReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.PurchasedHistoryReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.TariffListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.types.services.ServiceInformation
import eu.zensarel.sdkticketing.types.tariff.Tariff
import eu.zensarel.sdkticketing.types.tariff.TariffElement
import fr.selberex.android.model.Coupon
import fr.selberex.android.model.RemoteUserAnyReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Ticketing operations built on the eu.zensarel SDK types; most results arrive as Flows.
 */
interface HceRepositoryInterface {
    val applicationInformation: Flow<ApplicationInformationReturnedData>
    val setCredential: Flow<Int>
    val installService: Flow<Int>
    /**
     * Typed Unit, so any work happens when the getter runs, and each read runs it again.
     */
    val startCreation: Unit
    val stopCreation: Unit
    /**
     * Plain Boolean read once, not a Flow, so it does not update by itself.
     */
    val hasStartCreation: Boolean

    /**
     * Typed Unit, so reading it is the action.
     */
    val applicationStarted: Unit

    val linkUser: Flow<RemoteUserAnyReturnedData>

    fun getServiceList(
        mode: HceRepository.Mode
    ): Flow<ServiceListReturnedData>

    val hasInstalledCard: Flow<ServiceListReturnedData>

    /**
     * A SharedFlow, so several collectors can receive the same content-update signals.
     */
    val emulatedCardContentUpdated: SharedFlow<Unit>
    /**
     * Update and refresh take the same card argument; both emit Unit.
     */
    fun updateEmulatedCard(card: EmulatedCardUpdateInterface): Flow<Unit>
    fun refreshEmulatedCard(card: EmulatedCardUpdateInterface): Flow<Unit>
    /**
     * Results from the SDK are reported as HceRepository.ExecutionCode.
     */
    fun setServiceEnabled(enabled: Boolean): Flow<HceRepository.ExecutionCode>

    /**
     * Removes the card from the SDK; with resetActiveCard, a successful removal also clears the active card.
     */
    fun deleteCard(resetActiveCard: Boolean): Flow<HceRepository.ExecutionCode>

    /**
     * Synchronous check with no Flow.
     */
    fun isHceEnabled(): Boolean

    /** Whether this app's card is among the user's installed services. */
    fun isCardLinked(): Flow<Boolean>

    /** Links the signed-in user to the card; true on success. */
    fun linkCard(): Flow<Boolean>

    fun getCouponList(uid: String): Flow<CouponListReturnedData>

    fun applyCoupon(coupon: Coupon): Flow<HceRepository.ExecutionCode>

    val inUseTariff: Flow<InUseTariffInfoReturnedData>
    val emulatedInUseTariff: Flow<InUseTariffInfoReturnedData>
    /**
     * Mutable, so callers can replace the cached tariffs without a request.
     */
    var cachedTarifList: List<Tariff>
    val tarifList: Flow<TariffListReturnedData>
    val loadedTarifList: Flow<LoadedTariffListReturnedData>
    /**
     * Takes the result of updateStatusOrder as input, so that call must come first.
     */
    fun loadTariff(
        data: UpdateStatusOrderReturnedData
    ): Flow<LoadTariffReturnedData>

    val cguLink: Uri
    /**
     * Despite the get prefix this is a property, and every read yields a Flow.
     */
    val getPurchaseHistory: Flow<PurchasedHistoryReturnedData>
    val connexionRequired: Flow<HceRepository.ExecutionCode>
    val serialNumber: String

    /**
     * Six positional arguments, including three adjacent Strings; argument order must match the
     * declaration.
     */
    fun updateStatusOrder(
        isTariff: Boolean,
        recurringType: Int,
        applications: Array<InfoElement>,
        type: String?,
        identifiant: String?,
        firstLoad: String?
    ): Flow<UpdateStatusOrderReturnedData>

    fun purchaseTariff(tariffElement: TariffElement): Flow<HceRepository.ExecutionCode>

    /** Whether the SDK reports the phone card stopped (an issue with the e-card). */
    fun hasCardIssue(): Boolean

    /** Installs the phone card's service through the SDK; the installed card, or null on failure. */
    fun createCard(): Flow<ServiceInformation?>
}
