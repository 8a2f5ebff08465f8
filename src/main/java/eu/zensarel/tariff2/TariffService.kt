/*
 * Lists a service's tariffs, applies a coupon by resetting the server basket and refilling it,
 * reports payment-step status, and loads a purchased tariff through SseManager. Each method first
 * checks that the service is installed (in OFFLINE mode) and that the device is connected,
 * synchronizes data (in some only when OfflineChecker reports offline), and stops with
 * NEED_INTERNET_CONNECTION while the service is still offline. It then builds a ServicesApi from
 * GatewayProvider and makes a blocking call. Results are integer execution codes, never thrown
 * exceptions. ServiceRegistry holds tariff info and purchase history, whose state field
 * updateOrderStatus and loadTariff advance for a transaction id.
 */
package eu.zensarel.tariff2

import android.content.Context
import eu.zensarel.api.ServicesApi
import eu.zensarel.api2.HceApi
import eu.zensarel.cache.CacheUpdater
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ApplicationInfoForApiCall
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HMPInfoForApiCall
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.isSuccessful
import eu.zensarel.connectivity.ConnectivityChecker
import eu.zensarel.constants.AidRefresher
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.errors.ErrorCodeMapper
import eu.zensarel.events.EventLogger
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.gateway.GatewayTimeout
import eu.zensarel.mapper.PurchaseHistoryMapper
import eu.zensarel.dto.BasketDumpRequest
import eu.zensarel.dto.BasketElement
import eu.zensarel.dto.DumpEnvelope
import eu.zensarel.dto.HeaderWrapper
import eu.zensarel.dto.PaymentStatusResponse
import eu.zensarel.dto.PspPaymentRequest
import eu.zensarel.model.SecurityInit
import eu.zensarel.dto.TariffInfoMapper
import eu.zensarel.dto.TransactionDumpRequest
import eu.zensarel.offline.OfflineChecker
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.result2.ReturnCodes
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.corelibfunctions.services.entities.GetServiceListModeEnum
import eu.zensarel.sdkticketing.purchasehistory.domain.entities.PurchaseHistory
import eu.zensarel.sdkticketing.types.functionexecution.LoadTariffReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.TariffListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.types.tariff.OrderInformation
import eu.zensarel.sdkticketing.types.tariff.Tariff
import eu.zensarel.sdkticketing.types.tariff.TariffLoadResultEnum
import eu.zensarel.sdkticketing.validation.domain.entities.DUMP_TYPE
import eu.zensarel.service2.ServiceManager
import eu.zensarel.sse.SseManager
import eu.zensarel.events.SseEvent
import eu.zensarel.sync.DataSynchronizer
import java.util.Date

/**
 * Holds no fields of its own. Every method blocks on Retrofit's execute(), so on Android callers
 * must run them off the main thread.
 */
object TariffService {

    /**
     * Result starts as GLOBAL_UNKNOWN_ERROR and keeps that code on every path where an exception
     * reaches the outer catch. On success the local tariff cache is replaced with the server list,
     * and the same list is returned mapped to Tariff objects.
     */
    @JvmStatic
    fun getTariffList(
        context: Context,
        callerCredentials: CallerCredentials,
        serviceId: String,
        language: String
    ): TariffListReturnedData {
        val returnedData =
            TariffListReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        try {
            // The install check reads local data only, so a missing service returns code 7 without
            // touching the network.
            if (!ServiceManager.isServiceInstalled(
                    serviceId,
                    language,
                    callerCredentials,
                    context,
                    GetServiceListModeEnum.OFFLINE
                )
            ) {
                returnedData.executionCode = 7
                return returnedData
            }
            // A non-numeric serviceId is passed here as 0. The later serviceId.toInt() then
            // throws, and the catch leaves GLOBAL_UNKNOWN_ERROR in the result.
            if (!ConnectivityChecker.isConnected(
                    serviceId.toIntOrNull() ?: 0,
                    context,
                    callerCredentials,
                    language
                )
            ) {
                returnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return returnedData
            }

            // Synchronization can change which services are installed, so the install check is
            // repeated right after it.
            DataSynchronizer.synchronize(context, callerCredentials, serviceId, language)
            if (!ServiceManager.isServiceInstalled(
                    serviceId, language,
                    callerCredentials, context, GetServiceListModeEnum.OFFLINE
                )
            ) {
                // Returns a new object carrying 7 instead of reusing returnedData; the caller sees
                // the same code either way.
                return TariffListReturnedData(7)
            }
            // Runs before the offline test, so it also runs when the method then answers
            // NEED_INTERNET_CONNECTION.
            AidRefresher.refresh(context)
            // Being offline only sets the code; control then falls through to the final return.
            if (OfflineChecker.isOffline(context, serviceId)) returnedData.executionCode =
                GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
            else {
                // A null GatewayProvider or ServiceRegistry instance throws NullPointerException
                // here, which the outer catch logs.
                val gatewayProvider = GatewayProvider.instance!!
                val servicesApi = gatewayProvider.buildRetrofit(
                    gatewayProvider.buildClient(GatewayTimeout.MEDIUM),
                    gatewayProvider.gsonConverter()
                ).create(ServicesApi::class.java)
                val serviceIdNumber = serviceId.toInt()
                val sharedPreferencesEditor =
                    context.getSharedPreferences("LibraryPreferencesFileName", Context.MODE_PRIVATE)
                // An absent key gives an empty customer id, which is still sent in
                // HMPInfoForApiCall.
                val customerId =
                    sharedPreferencesEditor?.getString("SHARED_PREFERENCES_SSE_CUSTOMER_ID", "") ?: ""

                val serialNumber =
                    CacheUpdater.getSerialNumber(context.applicationContext, serviceId)
                // The request pairs the header with a RELOAD dump for this service, and execute()
                // waits for the response.
                val response =
                    servicesApi.listTariffs(
                        DumpEnvelope(
                            HeaderForApiCall(
                                serviceIdNumber, language, context,
                                ApplicationInfoForApiCall(
                                    callerCredentials.login,
                                    callerCredentials.password,
                                    callerCredentials.passphrase,
                                    language,
                                    serviceIdNumber
                                ),
                                HMPInfoForApiCall(context, serviceIdNumber, customerId, serialNumber)
                            ),
                            CacheUpdater.buildDump(
                                DUMP_TYPE.RELOAD,
                                serviceIdNumber.toString(),
                                context
                            )
                        )
                    )
                        .execute()
                // Success needs both the HTTP status and the returnedData check. Failing either
                // one gives SERVER_ERROR, and the local cache is left untouched.
                if (!response.isSuccessful || !(response.body()?.returnedData).isSuccessful()
                ) returnedData.executionCode =
                    GlobalReturnEnum.SERVER_ERROR.code
                else {
                    val serviceRegistry = ServiceRegistry.instance!!
                    try {
                        // Old tariff info is cleared before the new list is saved. If the delete
                        // throws, it is only logged, so the new tariffs are saved next to whatever
                        // rows remained.
                        serviceRegistry.getTariffInfoRepository()?.deleteAll()
                    } catch (t: Exception) {
                        ErrorLogger.logException(t)
                    }
                    // A null tariffList saves nothing, so after the delete the cache stays empty.
                    response.body()?.tariffList?.let { tariffList ->
                        for (tariff in tariffList) {
                            ServiceRegistry.instance!!.saveTariffInfo(tariff, serviceId)
                        }
                    }

                    // A null list still ends in SUCCESS, with an empty array.
                    returnedData.tariffList = response.body()
                        ?.tariffList?.map { TariffInfoMapper.toTariff(it) }
                        ?.toTypedArray() ?: emptyArray()
                    returnedData.executionCode = GlobalReturnEnum.SUCCESS.code
                }
            }
        } catch (throwable: Exception) {
            // Logged only; the code already set, or the initial unknown error, is returned.
            ErrorLogger.logException(throwable)
        }

        return returnedData
    }

    /**
     * Returns a code rather than an object. It clears the server basket, then sets a one-element
     * basket holding the tariff's first article code and the coupon. SUCCESS means both calls
     * succeeded; any exception becomes NETWORK_ERROR.
     */
    @JvmStatic
    fun applyCoupon(
        tariffId: String,
        couponValue: String,
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials,
        context: Context
    ): Int {
        try {
            // Code 7 is returned for a missing service both before and after synchronization.
            if (!ServiceManager.isServiceInstalled(
                    serviceId,
                    language,
                    callerCredentials,
                    context,
                    GetServiceListModeEnum.OFFLINE
                )
            ) {
                return 7
            }

            if (!ConnectivityChecker.isConnected(
                    serviceId.toIntOrNull() ?: 0,
                    context,
                    callerCredentials,
                    language
                )
            ) {
                return GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
            }

            // The second install check below exists because synchronization can remove the
            // service.
            DataSynchronizer.synchronize(context, callerCredentials, serviceId, language)

            if (!ServiceManager.isServiceInstalled(
                    serviceId,
                    language,
                    callerCredentials,
                    context,
                    GetServiceListModeEnum.OFFLINE
                )
            ) {
                return 7
            }

            if (OfflineChecker.isOffline(context, serviceId)) {
                return GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
            }

            // Every path in this block ends in a return, so the method's result is one of these
            // returns or the catch's NETWORK_ERROR.
            run {
                val gatewayProvider = GatewayProvider.instance!!
                val servicesApi = gatewayProvider.buildRetrofit(
                    gatewayProvider.buildClient(GatewayTimeout.MEDIUM),
                    gatewayProvider.gsonConverter()
                ).create(ServicesApi::class.java)
                // toInt() throws on a non-numeric id, which ends in NETWORK_ERROR. So when the
                // later toIntOrNull() runs, it always gets the same number.
                val serviceIdNumber = serviceId.toInt()

                // Only the header is sent here. A failed clear returns SERVER_ERROR before any
                // basket is set.
                val response =
                    servicesApi.clearBasket(
                        HeaderWrapper(
                            HeaderForApiCall(
                                serviceIdNumber, language,
                                context, ApplicationInfoForApiCall(
                                    callerCredentials.login,
                                    callerCredentials.password,
                                    callerCredentials.passphrase,
                                    language,
                                    serviceIdNumber
                                )
                            )
                        )
                    ).execute()
                if (response.isSuccessful && (response.body()?.returnedData).isSuccessful()
                ) {
                    // The tariff must already be in the local cache that getTariffList fills. If
                    // it is absent, the method returns GLOBAL_UNKNOWN_ERROR after the server
                    // basket has already been cleared.
                    val tariffInfo = ServiceRegistry.instance!!.findTariffInfo(tariffId, serviceId)
                        ?: return GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code

                    val gatewayProvider2 = GatewayProvider.instance!!
                    val servicesApi2 = gatewayProvider2.buildRetrofit(
                        gatewayProvider2.buildClient(GatewayTimeout.MEDIUM),
                        gatewayProvider2.gsonConverter()
                    ).create(ServicesApi::class.java)
                    val serviceIdEst = serviceId.toIntOrNull() ?: 0

                    // The article code is null when the tariff has no articles; the request is
                    // still sent. The dump type here is UPDATE_CARD, not RELOAD.
                    val response2 =
                        servicesApi2.setBasket(
                            BasketDumpRequest(
                                HeaderForApiCall(
                                    serviceIdEst, language,
                                    context,
                                    ApplicationInfoForApiCall(
                                        callerCredentials.login,
                                        callerCredentials.password,
                                        callerCredentials.passphrase,
                                        language,
                                        serviceIdEst
                                    )
                                ),
                                arrayOf(
                                    BasketElement(
                                        tariffInfo
                                            .articles?.firstOrNull()?.articleCode, couponValue
                                    )
                                ),
                                CacheUpdater.buildDump(
                                    DUMP_TYPE.UPDATE_CARD,
                                    serviceIdEst.toString(),
                                    context
                                )
                            )
                        ).execute()

                    // A failure carrying a server executionCode is translated by ErrorCodeMapper;
                    // with no body or no code the result is SERVER_ERROR.
                    if (!response2.isSuccessful || !(response2.body()?.returnedData).isSuccessful()
                    ) {
                        return response2.body()?.returnedData?.executionCode
                            ?.let { ErrorCodeMapper.mapServerCode(it) }
                            ?: GlobalReturnEnum.SERVER_ERROR.code
                    }
                } else {
                    return GlobalReturnEnum.SERVER_ERROR.code
                }
                return GlobalReturnEnum.SUCCESS.code
            }
        } catch (t: Exception) {
            ErrorLogger.logException(t)
            // Every exception, including a null singleton or an unparsable id, becomes
            // NETWORK_ERROR.
            return GlobalReturnEnum.NETWORK_ERROR.code
        }
    }

    /**
     * Two cases send a request. An empty transactionId with status 300 and step 1 creates a
     * purchase record. A non-empty transactionId updates an existing one. Any other combination
     * sends nothing, and the result's executionCode is left as UpdateStatusOrderReturnedData()
     * sets it.
     */
    @JvmStatic
    fun updateOrderStatus(
        context: Context,
        pspPaymentMethod: Int,
        pspOrderStatus: Int,
        pspStep: Int,
        pspParam: Array<InfoElement>,
        transactionId: String,
        authorizationNumber: String,
        couponValue: String,
        reason: String,
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials
    ): UpdateStatusOrderReturnedData {
        // Built without a code, so its default executionCode is what the caller gets on exceptions
        // and on the no-request case.
        val queryOrderStatusReturnedData = UpdateStatusOrderReturnedData()
        try {
            if (!ServiceManager.isServiceInstalled(
                    serviceId,
                    language,
                    callerCredentials,
                    context,
                    GetServiceListModeEnum.OFFLINE
                )
            ) {
                queryOrderStatusReturnedData.executionCode = 7
                return queryOrderStatusReturnedData
            }
            if (!ConnectivityChecker.isConnected(
                    serviceId.toIntOrNull() ?: 0,
                    context,
                    callerCredentials,
                    language
                )
            ) {
                queryOrderStatusReturnedData.executionCode =
                    GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return queryOrderStatusReturnedData
            }
            // Synchronization runs only when the service is offline, unlike getTariffList, which
            // always synchronizes.
            if (OfflineChecker.isOffline(context, serviceId)) {
                DataSynchronizer.synchronize(context, callerCredentials, serviceId, language)
                if (!ServiceManager.isServiceInstalled(
                        serviceId,
                        language,
                        callerCredentials,
                        context,
                        GetServiceListModeEnum.OFFLINE
                    )
                ) {
                    return UpdateStatusOrderReturnedData(7)
                }
            }
            // Checked again after any synchronization; if still offline, the method returns
            // NEED_INTERNET_CONNECTION.
            if (!OfflineChecker.isOffline(context, serviceId)) {
                // Example: ("", 300, 1) takes this branch, ("T1", any status) takes the next one,
                // and ("", 301, 1) takes neither.
                if (transactionId.isEmpty() && pspOrderStatus == 300 && pspStep == 1) {
                    val gatewayProvider = GatewayProvider.instance!!
                    // Uses GatewayTimeout.OGONE_TIMEOUT instead of the MEDIUM timeout used by the
                    // other methods.
                    val servicesApi = gatewayProvider.buildRetrofit(
                        gatewayProvider.buildClient(GatewayTimeout.OGONE_TIMEOUT),
                        gatewayProvider.gsonConverter()
                    ).create(ServicesApi::class.java)

                    // toIntOrNull() here sends 0 for a non-numeric id instead of throwing.
                    val serviceIdNumber = serviceId.toIntOrNull() ?: 0
                    val response =
                        servicesApi.updateOrderStatus(
                            PspPaymentRequest(
                                HeaderForApiCall(
                                    serviceIdNumber, language,
                                    context,
                                    ApplicationInfoForApiCall(
                                        callerCredentials.login,
                                        callerCredentials.password,
                                        callerCredentials.passphrase, language,
                                        serviceIdNumber
                                    )
                                ),
                                authorizationNumber,
                                couponValue,
                                pspPaymentMethod,
                                pspParam,
                                pspStep,
                                reason,
                                pspOrderStatus,
                                transactionId
                            )
                        ).execute()
                    // On failure the else sets a mapped server code, or SERVER_ERROR when the body
                    // has none, and no purchase record is written.
                    if (response.isSuccessful && ((response.body() as PaymentStatusResponse?)?.returnedData).isSuccessful()
                    ) {
                        // Fields come from the first tariff in the response basket and that
                        // tariff's last article; anything missing keeps its PurchaseHistory
                        // default.
                        val purchaseHistory = PurchaseHistory()
                        // The request went out with an empty id, so the transactionId comes from
                        // the server. Later calls to this method and to loadTariff look the record
                        // up by it.
                        purchaseHistory.transactionId =
                            (response.body() as PaymentStatusResponse?)?.transactionId ?: ""
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.tariffId?.let { purchaseHistory.tariffId = it }

                        purchaseHistory.serviceId = serviceId
                        purchaseHistory.appLogin = callerCredentials.login ?: ""
                        purchaseHistory.paymentMethod = pspPaymentMethod.toString()
                        // State 1 marks a newly created record. In this object, state 10 is set on
                        // the next branch, 11 on load failure and 2 on load success.
                        purchaseHistory.state = 1
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.name?.let { purchaseHistory.name = it }
                        purchaseHistory.serviceName =
                            ServiceRegistry.instance!!.findService(serviceId)?.serviceName ?: ""
                        purchaseHistory.serviceProvider = ""
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.let { purchaseHistory.price = it.price.toDouble() }
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.let { purchaseHistory.vatAmount = it.vatAmount.toDouble() }
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.let { purchaseHistory.vatPercentage = it.vatPercentage }
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.currency?.let { purchaseHistory.currency = it }
                        // Without a tariff type in the response, the record gets
                        // SecurityInit.UNKNOWN_TYPE.code.
                        purchaseHistory.type =
                            (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                                ?.type
                                ?: SecurityInit.UNKNOWN_TYPE.code
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.startValidityDate
                            ?.let { purchaseHistory.startValidityDate = it }
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.endValidityDate
                            ?.let { purchaseHistory.endValidityDate = it }
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.endValidityDate
                            ?.let { purchaseHistory.endValidityDate = it }
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.discount
                            ?.let { purchaseHistory.discountedPrice = it.discountedPrice }
                        // Stored as Date().toString() text in the default time zone, not as a
                        // timestamp.
                        purchaseHistory.purchaseDate = Date().toString()
                        purchaseHistory.couponCode =
                            couponValue
                        purchaseHistory.paymentMethod = pspPaymentMethod.toString()
                        purchaseHistory.authorizationNumber = authorizationNumber
                        // Saved before OrderInformation is built. If saving throws, the result
                        // keeps its default code even though the server accepted the order.
                        ServiceRegistry.instance!!.savePurchaseHistory(purchaseHistory)
                        // A missing tariff becomes an empty Tariff(); missing text fields become
                        // "" and a missing status becomes 0.
                        queryOrderStatusReturnedData.orderInformation = OrderInformation(
                            (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                                ?.let { TariffInfoMapper.toTariff(it) } ?: Tariff(),
                            (response.body() as PaymentStatusResponse?)?.transactionId ?: "",
                            (response.body() as PaymentStatusResponse?)?.pspInformation ?: "",
                            (response.body() as PaymentStatusResponse?)?.pspOrderStatus ?: 0,
                            (response.body() as PaymentStatusResponse?)?.authorizationNumber ?: ""
                        )
                        queryOrderStatusReturnedData.executionCode =
                            GlobalReturnEnum.SUCCESS.code
                    } else queryOrderStatusReturnedData.executionCode =
                        (response.body() as PaymentStatusResponse?)?.returnedData?.executionCode
                            ?.let { ErrorCodeMapper.mapServerCode(it) }
                            ?: GlobalReturnEnum.SERVER_ERROR.code
                } else if (transactionId.length > 0) {
                    // Handles any status for a known transaction; the request is built exactly as
                    // in the first branch.
                    val gatewayProvider = GatewayProvider.instance!!
                    val servicesApi = gatewayProvider.buildRetrofit(
                        gatewayProvider.buildClient(GatewayTimeout.OGONE_TIMEOUT),
                        gatewayProvider.gsonConverter()
                    ).create(ServicesApi::class.java)

                    val serviceIdNumber = serviceId.toIntOrNull() ?: 0
                    val response =
                        servicesApi.updateOrderStatus(
                            PspPaymentRequest(
                                HeaderForApiCall(
                                    serviceIdNumber, language,
                                    context,
                                    ApplicationInfoForApiCall(
                                        callerCredentials.login,
                                        callerCredentials.password,
                                        callerCredentials.passphrase, language,
                                        serviceIdNumber
                                    )
                                ),
                                authorizationNumber,
                                couponValue,
                                pspPaymentMethod,
                                pspParam,
                                pspStep,
                                reason,
                                pspOrderStatus,
                                transactionId
                            )
                        ).execute()
                    if (response.isSuccessful && ((response.body() as PaymentStatusResponse?)?.returnedData).isSuccessful()
                    ) {
                        // If no record exists for the id, a blank one is saved holding only the
                        // authorization number, plus state 10 when the status is 302.
                        val purchaseHistory = ServiceRegistry.instance!!.findPurchaseHistory(transactionId)
                            ?: PurchaseHistory()
                        // Takes the server's authorization number, or "" when absent, not the
                        // caller's authorizationNumber argument.
                        purchaseHistory.authorizationNumber =
                            (response.body() as PaymentStatusResponse?)?.authorizationNumber ?: ""
                        // Status 302 moves the record to state 10; every other status leaves its
                        // state unchanged.
                        if (pspOrderStatus == 302) {
                            purchaseHistory.state = 10
                        }
                        ServiceRegistry.instance!!.savePurchaseHistory(purchaseHistory)
                        // For 302 the caller gets SUCCESS with null orderInformation. Other
                        // statuses get the order details filled in as in the first branch.
                        if (pspOrderStatus == 302) {
                            queryOrderStatusReturnedData.orderInformation = null
                        } else {
                            queryOrderStatusReturnedData.orderInformation = OrderInformation(
                                (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                                    ?.let { TariffInfoMapper.toTariff(it) } ?: Tariff(),
                                (response.body() as PaymentStatusResponse?)?.transactionId ?: "",
                                (response.body() as PaymentStatusResponse?)?.pspInformation ?: "",
                                (response.body() as PaymentStatusResponse?)?.pspOrderStatus ?: 0,
                                (response.body() as PaymentStatusResponse?)?.authorizationNumber ?: ""
                            )
                        }
                        queryOrderStatusReturnedData.executionCode =
                            GlobalReturnEnum.SUCCESS.code
                    } else {
                        // On failure a new record is built rather than the stored one being
                        // updated. It carries the caller's transactionId and state 10, and is
                        // filled from whatever the failed response body holds.
                        val purchaseHistory = PurchaseHistory()
                        purchaseHistory.transactionId = transactionId
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.tariffId?.let { purchaseHistory.tariffId = it }
                        purchaseHistory.serviceId = serviceId
                        purchaseHistory.appLogin = callerCredentials.login ?: ""
                        purchaseHistory.paymentMethod = pspPaymentMethod.toString()
                        purchaseHistory.state = 10
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.name?.let { purchaseHistory.name = it }
                        purchaseHistory.serviceName =
                            ServiceRegistry.instance!!.findService(serviceId)?.serviceName ?: ""
                        purchaseHistory.serviceProvider = ""
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.let { purchaseHistory.price = it.price.toDouble() }
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.let { purchaseHistory.vatAmount = it.vatAmount.toDouble() }
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.let { purchaseHistory.vatPercentage = it.vatPercentage }
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.currency?.let { purchaseHistory.currency = it }
                        purchaseHistory.type =
                            (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                                ?.type
                                ?: SecurityInit.UNKNOWN_TYPE.code
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.startValidityDate
                            ?.let { purchaseHistory.startValidityDate = it }
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.endValidityDate
                            ?.let { purchaseHistory.endValidityDate = it }
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.endValidityDate
                            ?.let { purchaseHistory.endValidityDate = it }
                        (response.body() as PaymentStatusResponse?)?.basketInformation?.tariffs?.firstOrNull()
                            ?.articles?.lastOrNull()?.discount
                            ?.let { purchaseHistory.discountedPrice = it.discountedPrice }
                        purchaseHistory.purchaseDate = Date().toString()
                        purchaseHistory.couponCode =
                            couponValue
                        purchaseHistory.paymentMethod = pspPaymentMethod.toString()
                        purchaseHistory.authorizationNumber = authorizationNumber
                        // The method reports GLOBAL_UNKNOWN_ERROR after saving, even when the
                        // server sent its own code.
                        ServiceRegistry.instance!!.savePurchaseHistory(purchaseHistory)
                        queryOrderStatusReturnedData.executionCode =
                            GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
                    }
                }
            } else {
                queryOrderStatusReturnedData.executionCode =
                    GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return queryOrderStatusReturnedData
            }
        } catch (t: Exception) {
            // Logged only; the result keeps whatever code was set, or its default if none was.
            ErrorLogger.logException(t)
        }

        return queryOrderStatusReturnedData
    }

    /**
     * After a payment, asks the server to load tariffs for the transaction, then asks SseManager
     * to load them for the service's aid. Either failure sets the purchase record to state 11, and
     * success sets it to 2. Each stage has its own try, so an exception returns the result as it
     * stands, GLOBAL_UNKNOWN_ERROR unless a stage set more.
     */
    @JvmStatic
    fun loadTariff(
        transactionId: String,
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials,
        context: Context
    ): LoadTariffReturnedData {
        // greCode and returnCode are assigned only on the two failure paths, just before they are
        // logged.
        var greCode: Int
        var returnCode: String
        val loadTariffReturnedData = LoadTariffReturnedData()
        // Every catch that returns without setting a code relies on this default.
        loadTariffReturnedData.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
        try {
            if (!ServiceManager.isServiceInstalled(
                    serviceId,
                    language,
                    callerCredentials,
                    context,
                    GetServiceListModeEnum.OFFLINE
                )
            ) {
                // Code 7 here means the service is missing before any synchronization.
                loadTariffReturnedData.executionCode = 7
                return loadTariffReturnedData
            }
        } catch (t: Exception) {
            ErrorLogger.logException(t)
            return loadTariffReturnedData
        }
        try {
            if (!ConnectivityChecker.isConnected(
                    serviceId.toIntOrNull() ?: 0,
                    context,
                    callerCredentials,
                    language
                )
            ) {
                loadTariffReturnedData.executionCode =
                    GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return loadTariffReturnedData
            }
        } catch (t: Exception) {
            ErrorLogger.logException(t)
            return loadTariffReturnedData
        }
        try {
            // When offline, synchronization runs, and the install check is repeated because it may
            // have removed the service.
            if (OfflineChecker.isOffline(context, serviceId)) {
                DataSynchronizer.synchronize(context, callerCredentials, serviceId, language)
                if (!ServiceManager.isServiceInstalled(
                        serviceId,
                        language,
                        callerCredentials,
                        context,
                        GetServiceListModeEnum.OFFLINE
                    )
                ) {
                    return LoadTariffReturnedData(7)
                }
            }
            // Runs whether or not synchronization happened.
            AidRefresher.refresh(context)
        } catch (t: Exception) {
            // An exception in the block above is only logged and the method continues. It returns
            // only if logging itself throws.
            try {
                ErrorLogger.logException(t)
            } catch (t: Exception) {
                ErrorLogger.logException(t)
                return loadTariffReturnedData
            }
        }
        try {
            // Still offline after synchronization means NEED_INTERNET_CONNECTION with no server
            // call. Example: offline at first, online after the sync here, so the method continues
            // and synchronizes a second time below.
            if (OfflineChecker.isOffline(context, serviceId)) {
                loadTariffReturnedData.executionCode =
                    GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return loadTariffReturnedData
            }
        } catch (t: Exception) {
            ErrorLogger.logException(t)
            return loadTariffReturnedData
        }
        try {
            // Runs unconditionally; a failure is logged and the server call still goes ahead.
            DataSynchronizer.synchronize(context, callerCredentials, serviceId, language)
        } catch (t: Exception) {
            try {
                ErrorLogger.logException(t)
            } catch (t: Exception) {
                ErrorLogger.logException(t)
                return loadTariffReturnedData
            }
        }
        // The same RELOAD value goes into the request dump and into both event logs.
        val dumpType = DUMP_TYPE.RELOAD
        // Used as an expression: a Response is kept, and any exception returns from the method
        // inside the catch.
        val response = try {
            val gatewayProvider = GatewayProvider.instance!!
            val baseService = gatewayProvider.buildRetrofit(
                gatewayProvider.buildClient(GatewayTimeout.MEDIUM),
                gatewayProvider.gsonConverter()
            ).create(ServicesApi::class.java)
            // A non-numeric id is sent as 0.
            val serviceIdNumber = serviceId.toIntOrNull() ?: 0

            baseService.loadTariffs(
                TransactionDumpRequest(
                    HeaderForApiCall(
                        serviceIdNumber, language,
                        context,
                        ApplicationInfoForApiCall(
                            callerCredentials.login,
                            callerCredentials.password,
                            callerCredentials.passphrase,
                            language,
                            serviceIdNumber
                        )
                    ),
                    transactionId,
                    CacheUpdater.buildDump(dumpType, serviceIdNumber.toString(), context)
                )
            ).execute()
        } catch (t: Exception) {
            try {
                ErrorLogger.logException(t)
                // Any exception, whatever its type, is reported as ERROR_LOADING with
                // NEED_INTERNET_CONNECTION.
                loadTariffReturnedData.tariffLoadResult = TariffLoadResultEnum.ERROR_LOADING.state
                loadTariffReturnedData.executionCode =
                    GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return loadTariffReturnedData
            } catch (t2: Exception) {
                ErrorLogger.logException(t2)
                return loadTariffReturnedData
            }
        }
        try {
            // The HTTP status is not checked; only the body's executionCode is compared with
            // SUCCESS. A null body or null code gives null, which differs from SUCCESS and leads
            // to the failure path.
            if (response.body()?.returnedData?.executionCode
                != GlobalReturnEnum.SUCCESS.code
            ) {
                // An existing record is reused; otherwise a new one is created carrying only the
                // transaction id, service id and state 11.
                val purchaseHistory = ServiceRegistry.instance!!.findPurchaseHistory(transactionId)
                    ?: PurchaseHistory()
                purchaseHistory.transactionId = transactionId
                purchaseHistory.serviceId = serviceId
                purchaseHistory.state = 11
                ServiceRegistry.instance!!.savePurchaseHistory(purchaseHistory)
                // The server's code is returned without ErrorCodeMapper. Example: an empty body
                // gives SERVER_ERROR for both the log and the result.
                greCode =
                    response.body()?.returnedData?.executionCode
                        ?: GlobalReturnEnum.SERVER_ERROR.code
                // The description combines greCode with 650 and the two fixed texts, and is then
                // logged as an event.
                returnCode = ReturnCodes.toErrorDescription(
                    greCode, 650,
                    "Api call to loadTariff", "Incorrect body or execution code returned from server"
                )
                EventLogger.logEvent(
                    1,
                    returnCode,
                    serviceId.toIntOrNull() ?: 0,
                    language,
                    "TARIFF_LOAD",
                    transactionId,
                    dumpType,
                    context,
                    callerCredentials
                )
                loadTariffReturnedData.tariffLoadResult = TariffLoadResultEnum.ERROR_LOADING.state
                loadTariffReturnedData.executionCode = greCode
                return loadTariffReturnedData
            }
            // A null SseManager throws here. The catch at the end then returns
            // GLOBAL_UNKNOWN_ERROR without updating the purchase record, even though the server
            // load succeeded.
            val sseManager = SseManager.getInstance(context.applicationContext)!!
            // If the service is not in the registry, an empty aid is passed.
            val loadResult = sseManager.loadTariff(
                ServiceRegistry.instance!!.findService(serviceId)?.aid ?: ""
            )
            // Success needs a non-null result whose code is 0; any other code, or null, takes the
            // failure path.
            if (loadResult != null && loadResult.code == 0
            ) {
                // Subscribers to HceApi.updates are notified before the purchase record is
                // updated.
                HceApi.updates.accept(SseEvent())
                val purchaseHistory = ServiceRegistry.instance!!.findPurchaseHistory(transactionId)
                    ?: PurchaseHistory()
                purchaseHistory.transactionId = transactionId
                purchaseHistory.serviceId = serviceId
                // State 2 marks a completed load; the record is created if none existed for the
                // transaction.
                purchaseHistory.state = 2
                ServiceRegistry.instance!!.savePurchaseHistory(purchaseHistory)
                EventLogger.logSuccessEvent(
                    0,
                    serviceId.toIntOrNull() ?: 0,
                    language,
                    "TARIFF_LOAD",
                    transactionId,
                    dumpType,
                    context,
                    callerCredentials,
                    2
                )
                // The returned tariff is mapped from the record just saved, so fields never set on
                // a new record keep their defaults.
                loadTariffReturnedData.purchasedTariff =
                    PurchaseHistoryMapper.toPurchasedTariff(purchaseHistory)
                loadTariffReturnedData.executionCode = GlobalReturnEnum.SUCCESS.code
                loadTariffReturnedData.tariffLoadResult =
                    TariffLoadResultEnum.SUCCESS_LOADING.state
                return loadTariffReturnedData
            } else {
                val purchaseHistory = ServiceRegistry.instance!!.findPurchaseHistory(transactionId)
                    ?: PurchaseHistory()
                purchaseHistory.transactionId = transactionId
                purchaseHistory.serviceId = serviceId
                purchaseHistory.state = 11
                ServiceRegistry.instance!!.savePurchaseHistory(purchaseHistory)
                // The code returned is SseManager's own code, or SERVER_ERROR when the result was
                // null. Example: a result with code 5 gives executionCode 5.
                greCode =
                    if (loadResult != null) loadResult.code else GlobalReturnEnum.SERVER_ERROR.code
                // Uses 752 and the SseManager message, or "" when the result is null.
                returnCode = ReturnCodes.toErrorDescription(
                    greCode, 752, "Sse loadtariff failed",
                    loadResult?.message ?: ""
                )
                EventLogger.logEvent(
                    1,
                    returnCode,
                    serviceId.toIntOrNull() ?: 0,
                    language,
                    "TARIFF_LOAD",
                    transactionId,
                    dumpType,
                    context,
                    callerCredentials
                )
                loadTariffReturnedData.tariffLoadResult = TariffLoadResultEnum.ERROR_LOADING.state
                loadTariffReturnedData.executionCode = greCode
                return loadTariffReturnedData
            }
        } catch (t: Exception) {
            // Any exception after the server call, such as a null ServiceRegistry, returns
            // GLOBAL_UNKNOWN_ERROR. The purchase record may then be left at its earlier state.
            ErrorLogger.logException(t)
            return loadTariffReturnedData
        }
    }
}
