// Stand-in for the ticketing SDK's secure-element service (ZensaRelService), which needs the
// ticketing servers and an HCE-capable device: it answers the service list a test sets;
// every other call answers the SDK's empty, successful result. The app is given it (module below)
// while the SDK's own implementation (eu.zensarel.callbacks.ZensaRelServiceImpl) stays out of the build.
package eu.zensarel.sdkticketing

import android.app.Application
import android.content.Intent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import eu.zensarel.sdkticketing.corelibfunctions.services.ServiceInstallationCallback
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
import javax.inject.Singleton

class ZensaRelServiceStandIn(var services: Array<ServiceInformation> = arrayOf()) : ZensaRelService(language = "fr") {
    override fun installService(
        serviceId: String, callerCredentials: CallerCredentials, serviceInstallationCallback: ServiceInstallationCallback,
        serviceNotificationTitle: String, serviceNotificationDescription: String, serviceNotificationErrorTitle: String,
        serviceNotificationErrorDescription: String, serviceNotificationSuccessTitle: String,
        serviceNotificationSuccessDescription: String, intentToOpenWhenNotificationIsTouched: Intent,
        notificationResIcon: Int, notificationSuccessResIcon: Int, notificationErrorResIcon: Int
    ) = serviceInstallationCallback.onInstallFinishedWith(0)

    override fun onApplicationStarted(application: Application, callerCredentials: CallerCredentials) {}

    override fun deleteService(serviceId: String): Int = 0
    override fun setNewLanguage(language: String) { this.language = language }
    override fun getLogs(): String = ""
    override fun invalidateService(serviceId: String): Int = 0

    override fun getServicesList(mode: Int, language: String, callerCredentials: CallerCredentials) =
        ServiceListReturnedData(0, services)

    override fun getApplicationInformation(serviceId: String) = ApplicationInformationReturnedData()
    override fun loadTariff(transactionId: String, serviceId: String, language: String, callerCredentials: CallerCredentials) =
        LoadTariffReturnedData()
    override fun getInUseTariffInfo(serviceId: String, language: String, callerCredentials: CallerCredentials) =
        InUseTariffInfoReturnedData()
    override fun getLoadedTariffList(serviceId: String, language: String, callerCredentials: CallerCredentials) =
        LoadedTariffListReturnedData()
    override fun getTariffList(serviceId: String, callerCredentials: CallerCredentials) = TariffListReturnedData()
    override fun serviceContextInformation(serviceId: String, callerCredentials: CallerCredentials) =
        ServiceContextInformationReturnedData()
    override fun getPurchaseHistory(serviceId: String, language: String, callerCredentials: CallerCredentials) =
        PurchasedHistoryReturnedData()

    override fun updateStatusOrder(
        paymentMethod: Int, status: Int, pspStep: Int, pspParam: Array<InfoElement>?, transactionId: String,
        reason: String?, authorizationNumber: String, couponValue: String, serviceId: String, language: String,
        callerCredentials: CallerCredentials
    ) = UpdateStatusOrderReturnedData(0)

    override fun checkCoupon(couponValue: String, serviceId: String, language: String, callerCredentials: CallerCredentials) =
        CouponListReturnedData()
    override fun selectTariff(serviceId: String, callerCredentials: CallerCredentials, tariffId: String, couponValue: String) = 0
    override fun registerBroadcastReceiverCheckApplicationInstalled(emulatedCardUpdateInterface: EmulatedCardUpdateInterface) {}
    override fun unRegisterBroadcastReceiverCheckApplicationInstalled(emulatedCardUpdateInterface: EmulatedCardUpdateInterface) {}
    override fun createRemoteUser(accountId: String, remoteUserInfo: Array<InfoElement>, serviceId: String, callerCredentials: CallerCredentials) =
        RemoteUserCreationReturnedData()
    override fun connectRemoteUser(accountId: String, remoteUserInfo: Array<InfoElement>, serviceId: String, callerCredentials: CallerCredentials) =
        RemoteUserConnectionReturnedData()
    override fun updateRemoteUser(accountId: String, remoteUserInfo: Array<InfoElement>, serviceId: String, callerCredentials: CallerCredentials) =
        RemoteUserUpdateReturnedData()
    override fun checkEligibility(language: String, callerCredentials: CallerCredentials): Int = 0
}

@Module
@InstallIn(SingletonComponent::class)
object ZensaRelServiceStandInModule {
    @Provides
    @Singleton
    fun zensaRelService(): ZensaRelService = ZensaRelServiceStandIn()
}
