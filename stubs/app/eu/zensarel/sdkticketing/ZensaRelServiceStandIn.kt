// Stand-in for the ticketing SDK's secure-element service (ZensaRelService), which needs the
// ticketing servers and an HCE-capable device: it answers the service list and the tariff
// catalogue a test sets; a selected tariff is ordered, paid through the PSP's page (the payment
// stand-in: unpaid unless a test sets `paid`) and loaded on the phone card; the ticket in use is the one a
// test sets (`inUse`, as a validator would have validated it); every other call
// answers the SDK's empty, successful result. The app is given it (module below)
// while the SDK's own implementation (eu.zensarel.callbacks.ZensaRelServiceImpl) stays out of the build.
package eu.zensarel.sdkticketing

import android.app.Application
import android.content.Intent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import eu.zensarel.sdkticketing.corelibfunctions.services.ServiceInstallationCallback
import eu.zensarel.sdkticketing.types.coupon.CouponStateEnum
import eu.zensarel.sdkticketing.types.functionexecution.ApplicationInformationReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.CouponListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.LoadTariffReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.PurchasedHistoryReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserConnectionReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserCreationReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserUpdateReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.ServiceContextInformationReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.TariffListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.types.services.ServiceInformation
import eu.zensarel.sdkticketing.types.tariff.InUseTariff
import eu.zensarel.sdkticketing.types.tariff.LoadedTariff
import eu.zensarel.sdkticketing.types.tariff.OrderInformation
import eu.zensarel.sdkticketing.types.tariff.PurchasedTariff
import eu.zensarel.sdkticketing.types.tariff.Tariff
import eu.zensarel.sdkticketing.types.tariff.TariffWithDiscount
import java.util.Date
import javax.inject.Singleton

class ZensaRelServiceStandIn(var services: Array<ServiceInformation> = arrayOf()) : ZensaRelService(language = "fr") {
    var tariffs: Array<Tariff> = arrayOf()
    /** The PSP's answer for the next card entry: unpaid unless a test sets it. */
    var paid = false
    val loaded = mutableListOf<LoadedTariff>()
    val purchases = mutableListOf<PurchasedTariff>()
    /** Coupon codes a test sets, each with the tariff it discounts and its discounted price. */
    var coupons: Map<String, TariffWithDiscount> = emptyMap()
    /** The eligibility check's answer (0: the phone may hold the card), for a test to refuse it. */
    var eligibility = 0
    /** The ticket in use (validated at a reader), for a test to set; none by default. */
    var inUse: InUseTariff? = null
    private var discountedPrice: Double? = null
    private var selected: Tariff? = null
    private var order: OrderInformation? = null
    private var orders = 0

    override fun installService(
        serviceId: String, callerCredentials: CallerCredentials, serviceInstallationCallback: ServiceInstallationCallback,
        serviceNotificationTitle: String, serviceNotificationDescription: String, serviceNotificationErrorTitle: String,
        serviceNotificationErrorDescription: String, serviceNotificationSuccessTitle: String,
        serviceNotificationSuccessDescription: String, intentToOpenWhenNotificationIsTouched: Intent,
        notificationResIcon: Int, notificationSuccessResIcon: Int, notificationErrorResIcon: Int
    ) {
        // The installed phone card is in the service list from now on
        services = services.filter { it.serviceId != serviceId }.toTypedArray() + ServiceInformation(serviceId, status = 2)
        serviceInstallationCallback.onInstallFinishedWith(0)
    }

    override fun onApplicationStarted(application: Application, callerCredentials: CallerCredentials) {}

    override fun deleteService(serviceId: String): Int = 0
    override fun setNewLanguage(language: String) { this.language = language }
    override fun getLogs(): String = ""
    override fun invalidateService(serviceId: String): Int = 0

    override fun getServicesList(mode: Int, language: String, callerCredentials: CallerCredentials) =
        ServiceListReturnedData(0, services)

    override fun getApplicationInformation(serviceId: String) = ApplicationInformationReturnedData()
    override fun loadTariff(transactionId: String, serviceId: String, language: String, callerCredentials: CallerCredentials): LoadTariffReturnedData {
        val paidOrder = order?.takeIf { it.transactionId == transactionId && it.pspOrderStatus == PSP_ACCEPTED }
            ?: return LoadTariffReturnedData(0, LoadTariffReturnedData.TARIFF_LOAD_RESULT_REFUSED_PAYMENT)
        order = null
        val tariff = paidOrder.tariff.tariffElement
        loaded += LoadedTariff(tariff)
        purchases += PurchasedTariff(tariff?.id, tariff?.name, serviceId, price = paidOrder.tariff.price, purchaseDate = Date(), transactionNumber = transactionId)
        return LoadTariffReturnedData(0, LoadTariffReturnedData.TARIFF_LOAD_RESULT_OK, purchases.last())
    }
    override fun getInUseTariffInfo(serviceId: String, language: String, callerCredentials: CallerCredentials) =
        InUseTariffInfoReturnedData(0, inUse)
    override fun getLoadedTariffList(serviceId: String, language: String, callerCredentials: CallerCredentials) =
        LoadedTariffListReturnedData(0, loaded.toTypedArray())
    override fun getTariffList(serviceId: String, callerCredentials: CallerCredentials) = TariffListReturnedData(0, tariffs)
    override fun serviceContextInformation(serviceId: String, callerCredentials: CallerCredentials) =
        ServiceContextInformationReturnedData()
    override fun getPurchaseHistory(serviceId: String, language: String, callerCredentials: CallerCredentials) =
        PurchasedHistoryReturnedData(0, purchases.toTypedArray())

    override fun updateStatusOrder(
        paymentMethod: Int, status: Int, pspStep: Int, pspParam: Array<InfoElement>?, transactionId: String,
        reason: String?, authorizationNumber: String, couponValue: String, serviceId: String, language: String,
        callerCredentials: CallerCredentials
    ): UpdateStatusOrderReturnedData {
        val tariff = selected ?: return UpdateStatusOrderReturnedData(GENERIC_ERROR)
        // Step 1 opens the PSP's page for a new order (a free order is accepted at once); a later
        // step is the page's answer
        order = if (pspStep == 1 || order == null) OrderInformation(tariff, "T${++orders}", "$PSP_PAGE?order=T$orders",
            if (discountedPrice == 0.0) PSP_ACCEPTED else PSP_LOADING_WEBVIEW)
        else order!!.copy(pspOrderStatus = if (paid && status != ORDER_FAILED) PSP_ACCEPTED else PSP_REFUSED)
        return UpdateStatusOrderReturnedData(0, order)
    }

    override fun checkCoupon(couponValue: String, serviceId: String, language: String, callerCredentials: CallerCredentials) =
        coupons[couponValue]?.let { CouponListReturnedData(0, CouponStateEnum.VALID_COUPON.state, arrayOf(it)) }
            ?: CouponListReturnedData(0, CouponStateEnum.INVALID_COUPON.state)
    override fun selectTariff(serviceId: String, callerCredentials: CallerCredentials, tariffId: String, couponValue: String): Int {
        selected = tariffs.find { it.tariffElement?.id == tariffId && it.available && !it.discontinued }
        discountedPrice = coupons[couponValue]?.discount?.discountedPrice
        return if (selected != null && loaded.size < 3) 0 else GENERIC_ERROR
    }

    private companion object {
        const val GENERIC_ERROR = 255
        const val ORDER_FAILED = 302
        const val PSP_LOADING_WEBVIEW = 300
        const val PSP_REFUSED = 302
        const val PSP_ACCEPTED = 303
        const val PSP_PAGE = "https://psp.example/checkout"
    }
    override fun registerBroadcastReceiverCheckApplicationInstalled(emulatedCardUpdateInterface: EmulatedCardUpdateInterface) {}
    override fun unRegisterBroadcastReceiverCheckApplicationInstalled(emulatedCardUpdateInterface: EmulatedCardUpdateInterface) {}
    override fun createRemoteUser(accountId: String, remoteUserInfo: Array<InfoElement>, serviceId: String, callerCredentials: CallerCredentials) =
        RemoteUserCreationReturnedData()
    override fun connectRemoteUser(accountId: String, remoteUserInfo: Array<InfoElement>, serviceId: String, callerCredentials: CallerCredentials) =
        RemoteUserConnectionReturnedData()
    override fun updateRemoteUser(accountId: String, remoteUserInfo: Array<InfoElement>, serviceId: String, callerCredentials: CallerCredentials) =
        RemoteUserUpdateReturnedData()
    override fun checkEligibility(language: String, callerCredentials: CallerCredentials): Int = eligibility
}

@Module
@InstallIn(SingletonComponent::class)
object ZensaRelServiceStandInModule {
    @Provides
    @Singleton
    fun zensaRelService(): ZensaRelService = ZensaRelServiceStandIn().also { current = it }

    /** The application's instance, for a test to set its services, tariffs and payment answer. */
    lateinit var current: ZensaRelServiceStandIn
}
