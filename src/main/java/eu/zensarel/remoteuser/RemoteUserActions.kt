/*
 * Runs three remote-user operations (connect, create and update) for one ticketing service and
 * reports the outcome in a returned-data object rather than by throwing. All three methods follow
 * the same path: confirm that the service is in the locally installed list (OFFLINE list mode),
 * check connectivity, run preparation steps (data synchronization, AID refresh and an offline
 * check), then send one remoteUserAction request tagged with an action string. The HTTP status,
 * the payload's own success flag and the SSE applet code for the service then decide the
 * executionCode and the result enum. Connect also sends a card update built from a local database
 * dump before it looks at SSE. The object holds no state itself; it relies on SdkConfig.instance,
 * GatewayProvider.instance and the singletons it calls.
 */
package eu.zensarel.remoteuser

import android.content.Context

import eu.zensarel.connectivity.ConnectivityChecker
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.isSuccessful
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.callbacks.DatabaseProvider
import eu.zensarel.constants.AidRefresher
import eu.zensarel.events.EventLogger
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.events.EventType
import eu.zensarel.sync.DataSynchronizer
import eu.zensarel.service2.ServiceManager
import eu.zensarel.sse.SseManager
import eu.zensarel.offline.OfflineChecker
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.SdkConfig
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.corelibfunctions.services.entities.GetServiceListModeEnum
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserConnectionReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserCreationReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserUpdateReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.types.remoteuser.RemoteUserConnectionResultEnum
import eu.zensarel.sdkticketing.types.remoteuser.RemoteUserCreationResultEnum
import eu.zensarel.sdkticketing.types.remoteuser.RemoteUserUpdateResultEnum
import eu.zensarel.sdkticketing.validation.domain.entities.DUMP_TYPE
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

/**
 * Requests are run with execute(), so every function waits for its network calls to finish before
 * it returns.
 */
object RemoteUserActions {

/**
 * Connects a remote user account and updates the card content for the service
 */
fun connectRemoteUser(
    accountId: String,
    remoteUserInfo: Array<InfoElement>,
    serviceId: String,
    language: String,
    callerCredentials: CallerCredentials,
    context: Context
): RemoteUserConnectionReturnedData {
    // GLOBAL_UNKNOWN_ERROR is the fallback for any path that returns without overwriting it,
    // including exceptions caught below.
    val returnedData = RemoteUserConnectionReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)

    // The try covers the whole flow, so a failure anywhere, such as a null
    // GatewayProvider.instance hitting !!, ends in the catch and returns the code set so far.
    try {
        //checking if service is installed
        if (!ServiceManager.isServiceInstalled(
                serviceId,
                language,
                callerCredentials,
                context,
                GetServiceListModeEnum.OFFLINE
            )
        ) {
            // Stops before any network call when the service is missing from the offline service
            // list; connectionResult stays unset.
            returnedData.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
            return returnedData
        }

        //checking for connection to internet
        if (ConnectivityChecker.isConnected(
                serviceId.toIntOrNull() ?: 0,
                context,
                callerCredentials,
                language
            )
        ) {
            // OnlineDataPreparationSteps
            if (SdkConfig.instance == null) {
                // SdkConfig is created on first use and kept in the shared instance, so the !! on
                // the next call cannot fail here.
                SdkConfig.instance = SdkConfig()
            }
            // Connect synchronizes on every online call and passes the SdkConfig config. Create
            // and update synchronize only when the offline check reports offline, and they pass
            // language instead.
            DataSynchronizer.synchronize(context, callerCredentials, serviceId, SdkConfig.instance!!.config)
            // Checked again after synchronization, so a service that the sync leaves out of the
            // installed list stops the call here with GLOBAL_UNKNOWN_ERROR.
            if (!ServiceManager.isServiceInstalled(
                    serviceId,
                    language,
                    callerCredentials,
                    context,
                    GetServiceListModeEnum.OFFLINE
                )
            ) {
                returnedData.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
                return returnedData
            }

            // The AID refresh runs before the offline check, so that check sees the refreshed
            // state.
            AidRefresher.refresh(context)
            // The connectivity check has already passed, yet the service can still be reported
            // offline; the caller then gets NEED_INTERNET_CONNECTION and no request is sent.
            if (OfflineChecker.isOffline(context, serviceId)) {
                returnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return returnedData
            }

            // GatewayProvider.instance must be set before this function is called; if it is null,
            // the !! throws and the catch returns GLOBAL_UNKNOWN_ERROR.
            val httpGateway = GatewayProvider.instance!!.getUserGateway()
            // The action string "CONNECT" selects the operation. A null goes in the position where
            // updateRemoteUser passes accountId. A non-numeric serviceId is sent as 0.
            val request = httpGateway.remoteUserAction(
                serviceId.toIntOrNull() ?: 0,
                language,
                "CONNECT",
                remoteUserInfo,
                callerCredentials,
                null,
                context
            )
            // Blocks until the server answers; an I/O failure throws and is handled by the catch.
            val response = request.execute()



            // A successful transport with a rejected payload goes to the error mapping branch
            // below. If response.isSuccessful is false, neither branch runs, so the result keeps its
            // initial GLOBAL_UNKNOWN_ERROR code and connectionResult is left unset.
            if (response.isSuccessful && response.body()?.returnedDataForApiCall.isSuccessful()) {

                //updating card content for remote user after successful connection of remote user on server
                val serviceId2 = serviceId.toIntOrNull() ?: 0
                // Second request, sent only after the server accepted the connection: it pushes an
                // UPDATE_CARD dump of the local database for this service.
                val httpGateway2 = GatewayProvider.instance!!.getCardOperationGateway()
                // If createDump returns null, an empty Dump() is sent instead of aborting the
                // update.
                val request2 = httpGateway2.updateCardWith(
                    serviceId = serviceId2,
                    language = language,
                    dump = DatabaseProvider.getDatabase(context.applicationContext)
                        .createDump(
                            serviceId.toIntOrNull() ?: 0,
                            DUMP_TYPE.UPDATE_CARD,
                            context
                        ) ?: Dump(),
                    callerCredentials = callerCredentials
                )
                val response2 = request2.execute()

                // Both the transport and the payload of the card update must succeed. Otherwise
                // the event is logged with DUMP_TYPE.UPDATE_CARD, not PERSO, and the result is
                // SERVER_ERROR with FAILED_CONNECT.
                if (response2.isSuccessful && response2.body()?.returnedDataForApiCall.isSuccessful()
                ) {
                    //checking the SSE result for the service
                    if (SseManager.getInstance(context.applicationContext).getAppletForService(
                            serviceId
                        ).code == 0
                    ) {
                        //logging event for sdkticketing return data
                        EventLogger.log(
                            0,
                            serviceId.toIntOrNull() ?: 0,
                            language,
                            EventType.CARD_UPDATE.name,
                            null,
                            DUMP_TYPE.PERSO,
                            context,
                            callerCredentials
                        )

                        // SUCCESS requires three things in order: the connect payload succeeded,
                        // the card update succeeded, and the SSE applet code for the service is 0.
                        returnedData.executionCode = GlobalReturnEnum.SUCCESS.code
                        returnedData.connectionResult =
                            RemoteUserConnectionResultEnum.SUCCESS_CONNECT.result
                    } else {
                        //logging event for sdkticketing return data
                        EventLogger.log(
                            1,
                            serviceId.toIntOrNull() ?: 0,
                            language,
                            EventType.CARD_UPDATE.name,
                            null,
                            DUMP_TYPE.PERSO,
                            context,
                            callerCredentials
                        )

                        // A non-zero SSE code turns an accepted connection and card update into
                        // SERVER_ERROR and FAILED_CONNECT. The event is logged with status 1
                        // instead of 0.
                        returnedData.executionCode = GlobalReturnEnum.SERVER_ERROR.code
                        returnedData.connectionResult =
                            RemoteUserConnectionResultEnum.FAILED_CONNECT.result
                    }
                } else {
                    //logging event for sdkticketing return data
                    EventLogger.log(
                        1,
                        serviceId.toIntOrNull() ?: 0,
                        language,
                        EventType.CARD_UPDATE.name,
                        null,
                        DUMP_TYPE.UPDATE_CARD,
                        context,
                        callerCredentials
                    )

                    // Card update failure is reported the same way as an SSE failure, so callers
                    // cannot tell the two apart from the result.
                    returnedData.executionCode = GlobalReturnEnum.SERVER_ERROR.code
                    returnedData.connectionResult =
                        RemoteUserConnectionResultEnum.FAILED_CONNECT.result
                }
            } else if (response.isSuccessful) {
                //logging event for sdkticketing return data
                EventLogger.log(
                    1,
                    serviceId.toIntOrNull() ?: 0,
                    language,
                    EventType.CARD_UPDATE.name,
                    null,
                    DUMP_TYPE.PERSO,
                    context,
                    callerCredentials
                )

                // maps server error codes to remote user error codes
                returnedData.executionCode = when (response.body()?.returnedDataForApiCall?.executionCode) {
                    // Server codes are translated one by one. For example, 2018 becomes 72, which
                    // selects USER_NOT_FOUND below, and 2012 becomes 81, which selects
                    // FAILED_CONNECT. A null body or an unlisted code gives GLOBAL_UNKNOWN_ERROR.
                    2012 -> 81
                    2013 -> 70
                    2018 -> 72
                    2019 -> 73
                    2023 -> 74
                    else -> GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
                }

                // Only code 72 gets a specific connection result; every other mapped or unknown
                // code reports FAILED_CONNECT.
                if (returnedData.executionCode == 72) {
                    returnedData.connectionResult =
                        RemoteUserConnectionResultEnum.USER_NOT_FOUND.result
                } else {
                    returnedData.connectionResult =
                        RemoteUserConnectionResultEnum.FAILED_CONNECT.result
                }
            }
        } else {
            // No connectivity: no request is sent and connectionResult stays unset.
            returnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code

        }

    } catch (e: Exception) {
        // The exception is logged and not rethrown, so the caller always gets a returned-data
        // object.
        ErrorLogger.logException(e)
    }

    // The single exit for all non-early paths; connectionResult is set only where the server
    // answered with a successful transport.
    return returnedData
}

/**
 * Creates a remote user with the action "CREATE". It follows connect's flow but has no card update
 * step, so SSE is checked right after the server accepts the request.
 */
fun createRemoteUser(
    accountId: String,
    remoteUserInfo: Array<InfoElement>,
    serviceId: String,
    language: String,
    callerCredentials: CallerCredentials,
    context: Context
): RemoteUserCreationReturnedData {
    // Starts as GLOBAL_UNKNOWN_ERROR, which remains on exceptions and on unsuccessful transport
    // responses.
    val returnedData =
        RemoteUserCreationReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)

    try {
        //checking if service is installed
        if (!ServiceManager.isServiceInstalled(
                serviceId,
                language,
                callerCredentials,
                context,
                GetServiceListModeEnum.OFFLINE
            )
        ) {
            // Service not installed locally: returns before any connectivity check, with
            // creationResult unset.
            returnedData.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
            return returnedData
        }

        //checking for connection to internet
        if (ConnectivityChecker.isConnected(
                serviceId.toIntOrNull() ?: 0,
                context,
                callerCredentials,
                language
            )
        ) {
            // OnlineDataPreparationSteps
            if (OfflineChecker.isOffline(context, serviceId)) {
                // Synchronization runs only when the service is reported offline; a service that
                // is already online skips straight to the AID refresh.
                DataSynchronizer.synchronize(context, callerCredentials, serviceId,language)
                // The installed check is repeated only on the path that synchronized.
                if (!ServiceManager.isServiceInstalled(
                        serviceId,
                        language,
                        callerCredentials,
                        context,
                        GetServiceListModeEnum.OFFLINE
                    )
                ) {
                    returnedData.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
                    return returnedData
                }
            }

            // Always refreshed, whether or not the sync ran.
            AidRefresher.refresh(context)
            // Second offline check after the refresh; still offline means NEED_INTERNET_CONNECTION
            // without a request.
            if (OfflineChecker.isOffline(context, serviceId)) {
                returnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return returnedData
            }

            val httpGateway = GatewayProvider.instance!!.getUserGateway()
            // Action "CREATE" with null where update passes accountId; a non-numeric serviceId
            // becomes 0.
            val request = httpGateway.remoteUserAction(
                serviceId.toIntOrNull() ?: 0,
                language,
                "CREATE",
                remoteUserInfo,
                callerCredentials,
                null,
                context
            )
            // Blocks until the server answers; exceptions go to the catch.
            val response = request.execute()


            // If response.isSuccessful is false, no branch runs, so creationResult stays unset and the code
            // stays GLOBAL_UNKNOWN_ERROR.
            if (response.isSuccessful && response.body()?.returnedDataForApiCall.isSuccessful()
            ) {
                //checking the SSE result for the service
                if (SseManager.getInstance(context.applicationContext).getAppletForService(
                        serviceId
                    ).code == 0
                ) {
                    //logging event for sdkticketing return data
                    EventLogger.log(
                        0,
                        serviceId.toIntOrNull() ?: 0,
                        language,
                        EventType.CARD_UPDATE.name,
                        null,
                        DUMP_TYPE.PERSO,
                        context,
                        callerCredentials
                    )

                    // SUCCESS needs both an accepted payload and an SSE applet code of 0 for the
                    // service.
                    returnedData.executionCode = GlobalReturnEnum.SUCCESS.code
                    returnedData.creationResult =
                        RemoteUserCreationResultEnum.SUCCESS_CREATION.result
                } else {
                    //logging event for sdkticketing return data
                    EventLogger.log(
                        1,
                        serviceId.toIntOrNull() ?: 0,
                        language,
                        EventType.CARD_UPDATE.name,
                        null,
                        DUMP_TYPE.PERSO,
                        context,
                        callerCredentials
                    )

                    // Server accepted creation but the SSE code is non-zero: reported as
                    // SERVER_ERROR with FAILED_CREATION.
                    returnedData.executionCode = GlobalReturnEnum.SERVER_ERROR.code
                    returnedData.creationResult =
                        RemoteUserCreationResultEnum.FAILED_CREATION.result
                }
            } else if (response.isSuccessful) {
                //logging event for sdkticketing return data
                EventLogger.log(
                    1,
                    serviceId.toIntOrNull() ?: 0,
                    language,
                    EventType.CARD_UPDATE.name,
                    null,
                    DUMP_TYPE.PERSO,
                    context,
                    callerCredentials
                )

                // maps server error codes to remote user error codes
                returnedData.executionCode = when (response.body()?.returnedDataForApiCall?.executionCode) {
                    // For example, 2003 maps to 71 and 2013 maps to 70, and both select
                    // USER_ALREADY_CREATED below. 2018 maps to 72 and gives FAILED_CREATION. An
                    // unlisted code or a null body gives GLOBAL_UNKNOWN_ERROR.
                    2003 -> 71
                    2013 -> 70
                    2023 -> 74
                    2018 -> 72
                    2019 -> 73
                    else -> GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
                }

                // The two codes that yield USER_ALREADY_CREATED; every other result here is
                // FAILED_CREATION.
                if (returnedData.executionCode == 71 || returnedData.executionCode == 70) {
                    returnedData.creationResult =
                        RemoteUserCreationResultEnum.USER_ALREADY_CREATED.result
                } else {
                    returnedData.creationResult =
                        RemoteUserCreationResultEnum.FAILED_CREATION.result
                }
            }
        } else {
            // No connectivity: NEED_INTERNET_CONNECTION with creationResult unset.
            returnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code

        }
    } catch (e: Exception) {
        // Logged only; the returned code is whatever was set before the exception, often the
        // initial GLOBAL_UNKNOWN_ERROR.
        ErrorLogger.logException(e)
    }

    return returnedData
}

/**
 * Updates a remote user with the action "UPDATE". Its flow matches createRemoteUser, but it also
 * sends accountId to the server and maps a wider set of server codes.
 */
fun updateRemoteUser(
    accountId: String,
    remoteUserInfo: Array<InfoElement>,
    serviceId: String,
    language: String,
    callerCredentials: CallerCredentials,
    context: Context
): RemoteUserUpdateReturnedData {
    // Initial GLOBAL_UNKNOWN_ERROR also covers an unsuccessful transport response, since no branch
    // below handles that case.
    val returnedData = RemoteUserUpdateReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)

    try {
        //checking if service is installed
        if (!ServiceManager.isServiceInstalled(
                serviceId,
                language,
                callerCredentials,
                context,
                GetServiceListModeEnum.OFFLINE
            )
        ) {
            // Not installed locally: returns with updateResult unset.
            returnedData.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
            return returnedData
        }

        //checking for connection to internet
        if (ConnectivityChecker.isConnected(
                serviceId.toIntOrNull() ?: 0,
                context,
                callerCredentials,
                language
            )
        ) {
            // OnlineDataPreparationSteps
            if (OfflineChecker.isOffline(context, serviceId)) {
                // As in create, synchronization happens only when the service is reported offline.
                DataSynchronizer.synchronize(context, callerCredentials, serviceId,language)
                if (!ServiceManager.isServiceInstalled(
                        serviceId,
                        language,
                        callerCredentials,
                        context,
                        GetServiceListModeEnum.OFFLINE
                    )
                ) {
                    // Still not installed after the sync: stop with GLOBAL_UNKNOWN_ERROR.
                    returnedData.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
                    return returnedData
                }
            }

            // The AID refresh runs on every online path before the final offline check.
            AidRefresher.refresh(context)
            if (OfflineChecker.isOffline(context, serviceId)) {
                // Offline after the refresh: no request, updateResult unset.
                returnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return returnedData
            }

            val httpGateway = GatewayProvider.instance!!.getUserGateway()
            // The only one of the three calls that passes accountId to remoteUserAction.
            val request = httpGateway.remoteUserAction(
                serviceId.toIntOrNull() ?: 0,
                language,
                "UPDATE",
                remoteUserInfo,
                callerCredentials,
                accountId,
                context
            )
            // Blocks until the server answers; exceptions are handled by the catch.
            val response = request.execute()


            // If the transport fails, neither branch runs, so updateResult stays unset and the
            // code stays GLOBAL_UNKNOWN_ERROR.
            if (response.isSuccessful && response.body()?.returnedDataForApiCall.isSuccessful()
            ) {

                //checking the SSE result for the service
                if (SseManager.getInstance(context.applicationContext).getAppletForService(
                        serviceId
                    ).code == 0
                ) {
                    //logging event for sdkticketing return data
                    EventLogger.log(
                        0,
                        serviceId.toIntOrNull() ?: 0,
                        language,
                        EventType.CARD_UPDATE.name,
                        null,
                        DUMP_TYPE.PERSO,
                        context,
                        callerCredentials
                    )

                    // An accepted payload with SSE code 0 gives SUCCESS and UPDATE_SUCCESS.
                    returnedData.executionCode = GlobalReturnEnum.SUCCESS.code
                    returnedData.updateResult = RemoteUserUpdateResultEnum.UPDATE_SUCCESS.result
                } else {
                    //logging event for sdkticketing return data
                    EventLogger.log(
                        1,
                        serviceId.toIntOrNull() ?: 0,
                        language,
                        EventType.CARD_UPDATE.name,
                        null,
                        DUMP_TYPE.PERSO,
                        context,
                        callerCredentials
                    )

                    // Unlike connect and create, a non-zero SSE code keeps executionCode at
                    // SUCCESS and only updateResult shows FAILED_UPDATE. Callers must read
                    // updateResult to detect this case.
                    returnedData.executionCode = GlobalReturnEnum.SUCCESS.code
                    returnedData.updateResult = RemoteUserUpdateResultEnum.FAILED_UPDATE.result
                }


            } else if (response.isSuccessful) {
                //logging event for sdkticketing return data
                EventLogger.log(
                    1,
                    serviceId.toIntOrNull() ?: 0,
                    language,
                    EventType.CARD_UPDATE.name,
                    null,
                    DUMP_TYPE.PERSO,
                    context,
                    callerCredentials
                )

                // maps server error codes to remote user error codes
                returnedData.executionCode = when (response.body()?.returnedDataForApiCall?.executionCode) {
                    // For example, 2003 becomes 91, 2024 becomes 81 and 2025 becomes 92. Codes
                    // shared with the other actions map the same way: 2013 to 70 and 2018 to 72.
                    // Anything else gives GLOBAL_UNKNOWN_ERROR.
                    2003 -> 91
                    2013 -> 70
                    2018 -> 72
                    2019 -> 73
                    2023 -> 74
                    2024 -> 81
                    2025 -> 92
                    else -> GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
                }

                // Every rejected payload reports FAILED_UPDATE; only executionCode distinguishes
                // the cause.
                returnedData.updateResult = RemoteUserUpdateResultEnum.FAILED_UPDATE.result
            }
        } else {
            // No connectivity: NEED_INTERNET_CONNECTION with updateResult unset.
            returnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code

        }
    } catch (e: Exception) {
        // Logged and swallowed, so the function returns normally even on failure.
        ErrorLogger.logException(e)
    }

    // updateResult is set only on the paths where the server answered with a successful transport.
    return returnedData
}
}
