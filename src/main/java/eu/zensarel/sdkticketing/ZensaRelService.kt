/*
 * Declares the contract a ticketing service implementation must fill in: installation and
 * lifecycle, language and logs, tariffs, purchase history, order status after payment steps,
 * coupons, remote user accounts and eligibility. It holds no logic, since every operation is
 * abstract and the constructor only stores a context, a service id and a language as mutable
 * properties for subclasses. Most operations take a serviceId plus a CallerCredentials object, so
 * the caller's identity travels with each request. Results come back either as a typed
 * returned-data object or as a bare Int whose meaning is left to each implementation, and this
 * class enforces no call order.
 */
package eu.zensarel.sdkticketing

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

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

/**
 * Keep stops code shrinking from removing or renaming this class, which host code calls through;
 * context and serviceId are null unless supplied, so subclasses cannot assume either is set before
 * use.
 */
@Keep
abstract class ZensaRelService(var context: Context? = null, var serviceId: String? = null,
                       var language: String = "") {

    /**
     * Install the service
     */
    abstract fun installService(
        serviceId: String,
        callerCredentials: CallerCredentials,
        serviceInstallationCallback: ServiceInstallationCallback,
        serviceNotificationTitle: String,
        serviceNotificationDescription: String,
        serviceNotificationErrorTitle: String,
        serviceNotificationErrorDescription: String,
        serviceNotificationSuccessTitle: String,
        serviceNotificationSuccessDescription: String,
        intentToOpenWhenNotificationIsTouched: Intent,
        notificationResIcon: Int,
        notificationSuccessResIcon: Int,
        notificationErrorResIcon: Int)

    /**
     * Called once the application has started
     */
    abstract fun onApplicationStarted(application: Application, callerCredentials: CallerCredentials)

    /**
     * Delete the service
     */
    abstract fun deleteService(serviceId: String): Int

    /**
     * Set a new language for the service
     */
    abstract fun setNewLanguage(language: String)

    /**
     * Return logs about actions performed by the service
     */
    abstract fun getLogs(): String

    /**
     * Invalidate a service
     */
    abstract fun invalidateService(serviceId: String): Int

    /**
     * Unlike the per-service calls, this one takes no serviceId, only a mode, a language and the
     * caller's credentials; how the mode value is interpreted is left entirely to the
     * implementation, and the result is wrapped in a ServiceListReturnedData.
     */
    abstract fun getServicesList(
            mode: Int, language: String,
            callerCredentials: CallerCredentials
    ):
        ServiceListReturnedData

    /**
     * Needs no CallerCredentials, so an implementation must answer from the serviceId alone, like
     * deleteService and invalidateService, which also take nothing but the service id.
     */
    abstract fun getApplicationInformation(serviceId: String):
        ApplicationInformationReturnedData

    /**
     * Load a tariff to use in currently selected service
     */
    abstract fun loadTariff(
        transactionId: String,
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials
    ): LoadTariffReturnedData

    /**
     * Get tarif info currently in use
     */
    abstract fun getInUseTariffInfo(
            serviceId: String,
            language: String,
            callerCredentials: CallerCredentials
    ): InUseTariffInfoReturnedData


    /**
     * Retrieve list of loaded tariffs
     */
    abstract fun getLoadedTariffList(
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials
    ): LoadedTariffListReturnedData


    /**
     * Retrieve list of services tariffs
     */
    abstract fun getTariffList(
        serviceId: String, callerCredentials: CallerCredentials
    ): TariffListReturnedData

    /**
     * Retrieve service context information
     */
    abstract fun serviceContextInformation(
            serviceId: String,
            callerCredentials: CallerCredentials
    ): ServiceContextInformationReturnedData

    /**
     * Retrieve purchase history
     */
    abstract fun getPurchaseHistory(serviceId: String, language: String,
            callerCredentials: CallerCredentials
    ): PurchasedHistoryReturnedData

    /**
     * Update the order status after a PSP step
     */
    abstract fun updateStatusOrder(
        paymentMethod: Int, status: Int, pspStep: Int,
        pspParam: Array<InfoElement>?, transactionId: String, reason: String?,
        authorizationNumber: String, couponValue: String,
        serviceId: String, language: String, callerCredentials: CallerCredentials
    ): UpdateStatusOrderReturnedData

    /**
     * Check coupon
     */
    abstract fun checkCoupon(
        couponValue: String, serviceId: String,
        language: String,
        callerCredentials: CallerCredentials
    ): CouponListReturnedData

    /**
     * Select a tariff
     */
    abstract fun selectTariff(serviceId: String, callerCredentials: CallerCredentials, tariffId: String, couponValue: String): Int

    /**
     * Register broadcastreceiver to check if application is installed
     */
    abstract fun registerBroadcastReceiverCheckApplicationInstalled(emulatedCardUpdateInterface: EmulatedCardUpdateInterface)

    /**
     * Unregister broadcastreceiver to check if application is installed
     */
    abstract fun unRegisterBroadcastReceiverCheckApplicationInstalled(emulatedCardUpdateInterface:
                                                                      EmulatedCardUpdateInterface)


    /**
     * The three remote user operations share the same inputs, an account id, an array of
     * InfoElement entries describing the user, the service id and the caller's credentials, and
     * differ only in the returned-data type; what keys the InfoElement array must carry is not
     * fixed by this contract.
     */
    abstract fun createRemoteUser(
            accountId: String, remoteUserInfo: Array<InfoElement>,
            serviceId: String, callerCredentials: CallerCredentials
    ): RemoteUserCreationReturnedData

    /**
     * Same parameters as account creation; the outcome is reported through a
     * RemoteUserConnectionReturnedData rather than a status code, so callers inspect that object
     * for success.
     */
    abstract fun connectRemoteUser(
            accountId: String, remoteUserInfo: Array<InfoElement>, serviceId: String,
            callerCredentials: CallerCredentials
    ):
        RemoteUserConnectionReturnedData

    /**
     * Same parameters again, with changes carried in remoteUserInfo and the result returned as a
     * RemoteUserUpdateReturnedData, so the caller reads the outcome from that object.
     */
    abstract fun updateRemoteUser(
            accountId: String, remoteUserInfo: Array<InfoElement>, serviceId: String,
            callerCredentials: CallerCredentials
    ): RemoteUserUpdateReturnedData

    /**
     * Check eligibility of the user
     */
    abstract fun checkEligibility(language: String, callerCredentials: CallerCredentials): Int

}
