/*
 * Fetches a service's context information from the gateway, caches it in the local database, and
 * posts the install, success and error notifications for that flow. One singleton object holds the
 * shared state: the activity intent that notifications open when tapped, a one-permit semaphore
 * and a supervisor coroutine scope. On Android 8 and later, createNotificationChannel must run
 * before any show method, because all three post to the channel it creates. Every method catches
 * its own exceptions and sends them to ErrorLogger instead of throwing.
 */
package eu.zensarel.service2

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import eu.zensarel.codec.AppPreferences
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.R
import eu.zensarel.sdkticketing.SdkConfig
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.service.domain.repositoryinterface.ServiceContextInformationRepositoryInterface
import eu.zensarel.sdkticketing.service.infra.roomrepository.RoomServiceContextInformationRepository
import eu.zensarel.sdkticketing.types.functionexecution.ServiceContextInformationReturnedData
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.isSuccessful
import java.util.concurrent.Semaphore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object NotificationHelper {
    /**
     * Activity intent opened when a notification is tapped; while it is null, notifications are
     * posted with no tap action.
     */
    @JvmField
    var launchIntent: Intent? = null
    /**
     * One permit, so at most one holder at a time; a second acquire blocks until the holder
     * releases.
     */
    @JvmField
    val serviceLock = Semaphore(1)
    /**
     * SupervisorJob stops one failed child coroutine from cancelling the scope or its siblings;
     * with no dispatcher given, coroutines launched here run on Dispatchers.Default.
     */
    @JvmField
    val applicationScope = CoroutineScope(SupervisorJob())

    /**
     * Returns the fetched information with a status code. An exception outside the caching step,
     * for example serviceId "abc" failing toInt(), leaves GLOBAL_UNKNOWN_ERROR; a non-2xx
     * response, or a body whose returned data is missing or unsuccessful, gives SERVER_ERROR;
     * otherwise SUCCESS. execute() waits for the response on the calling thread, so call this off
     * the main thread.
     */
    @JvmStatic
    fun fetchServiceContextInformation(
        context: Context,
        callerCredentials: CallerCredentials,
        serviceId:String,
        language: String
    ): ServiceContextInformationReturnedData {
        val sciri : ServiceContextInformationRepositoryInterface? = null
        // Starts as unknown error, so any path that throws before a code is set reports that
        // value.
        var result = ServiceContextInformationReturnedData(
            GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
        )

        try {
            val response = GatewayProvider.instance!!.getServiceGateway().getServiceInfo(
                serviceId.toInt(),
                language,
                callerCredentials
            ).execute()

            if (response.isSuccessful) {
                val apiResult = response.body()?.returnedDataForApiCall

                // Only valid returned data counts as success
                if (apiResult != null && apiResult.isSuccessful()){

                    result.executionCode=(GlobalReturnEnum.SUCCESS.code)

                    val service = response.body()?.servicecontextInformation
                    // Assigned even when null, so a call can return SUCCESS with no information
                    // and nothing cached.
                    result.serviceContextInformation = service

                    if (service != null) {
                        val registry = ServiceRegistry.instance!!
                        // Caching has its own catch: a database failure is logged, and the caller
                        // still gets SUCCESS and the fetched data.
                        try {
                            // The repository is built on the first successful fetch and kept on
                            // the shared registry, so later calls reuse it.
                            if (registry.roomServiceContextInformationRepository == null) {
                                val database = registry.appDatabase()
                                val dao = if (database != null) database
                                    .serviceContextInformationDao() else sciri
                                registry.roomServiceContextInformationRepository =
                                    RoomServiceContextInformationRepository(
                                        dao
                                    )
                            }

                            val repository =
                                registry.roomServiceContextInformationRepository
                            if (repository != null) {
                                repository.insertOrUpdateServiceContextInformationWith(service)
                            }
                        } catch (e: Exception) {
                            ErrorLogger.logException(e)
                        }
                    }
                    return result
                }
            }

            // Reached for a non-2xx response, or when the returned data is absent or not
            // successful.
            result.executionCode=(GlobalReturnEnum.SERVER_ERROR.code)
        } catch (e : Exception){
            ErrorLogger.logException(e)
        }
        return result
    }

    @JvmStatic
    fun showErrorNotification(context: Context) {
        // Below Android 13, posting needs no runtime permission; from 13 on, a missing
        // POST_NOTIFICATIONS grant makes the method return silently, with nothing logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }

        try {
            // The channel id must match the one created in createNotificationChannel. On Android
            // 8+ a notification posted to a channel that does not exist is not shown. An unset
            // title or text falls back to an empty string.
            val builder =
                NotificationCompat.Builder(context, "minevel_selberex_channel_id")
                    .setSmallIcon(
                        AppPreferences.iconResource(
                            R.drawable.notification_default_icon,
                            "SHARED_PREFERENCES_NOTIFICATION_ERROR_RES_ICON"
                        )
                    )
                    .setContentTitle(SdkConfig.getInstance().get(AppPreferences.prefs,
                        "SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_ERROR_TITLE"
                    , ""))
                    .setContentText(SdkConfig.getInstance().get(AppPreferences.prefs,
                        "SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_ERROR_DESCRIPTION"
                    , ""))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)

            // CLEAR_TOP brings an existing instance of the target activity forward and closes the
            // activities above it. addFlags changes the shared launchIntent object itself.
            val intent = launchIntent
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The request code differs from the install (190) and success (150) ones, which
                // keeps the three pending intents apart. FLAG_UPDATE_CURRENT refreshes the extras
                // of a matching one, and FLAG_IMMUTABLE gives the mutability flag that Android 12
                // and later require.
                val pending = PendingIntent.getActivity(
                    context,
                    160,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
                builder.setContentIntent(pending)
            }

            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Each kind of notification has its own id (error 110, install 90, success 100). They
            // can show side by side, while a repeat of the same kind replaces the earlier one.
            manager.notify(110, builder.build())

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    @JvmStatic
    fun showInstallNotification(context: Context) {
        // Android 13+ permission guard
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }

        try {
            // Unlike the error and success builders, this one sets no priority, so on devices
            // before Android 8, where channel importance does not apply, it posts at default
            // priority.
            val builder = NotificationCompat.Builder(context.applicationContext, "minevel_selberex_channel_id")
                .setContentTitle(
                    SdkConfig.getInstance().get(AppPreferences.prefs,
                    "SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_TITLE",
                    "")
                )
                .setContentText(
                    SdkConfig.getInstance().get(AppPreferences.prefs,
                    "SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_DESCRIPTION",
                    ""))
                .setSmallIcon(
                    AppPreferences.iconResource(
                        R.drawable.notification_default_icon,
                        "SHARED_PREFERENCES_NOTIFICATION_RES_ICON"
                    )
                )
                .setAutoCancel(true)

            // Attach contentIntent if provided
            val intent = launchIntent
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                val pendingIntent = PendingIntent.getActivity(
                    context.applicationContext,
                    190,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )

                builder.setContentIntent(pendingIntent)
            }

            val notificationManager =
                context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Id 90 makes a new install notification replace one that is still showing.
            notificationManager.notify(90, builder.build())

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    @JvmStatic
    fun showSuccessNotification(context: Context) {
        // Android 13+ permission check
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }

        try {
            // PRIORITY_HIGH only matters before Android 8; from 8 on, the channel's importance
            // decides how the notification is shown.
            val builder = NotificationCompat.Builder(context.applicationContext, "minevel_selberex_channel_id"
                )
                .setSmallIcon(
                    AppPreferences.iconResource(
                        R.drawable.notification_default_icon,
                        "SHARED_PREFERENCES_NOTIFICATION_SUCCESS_RES_ICON"
                    )
                )
                .setContentTitle(
                    SdkConfig.getInstance().get(
                    AppPreferences.prefs,
                    "SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_SUCCESS_TITLE",
                    ""))
                .setContentText(
                    SdkConfig.getInstance().get(
                    AppPreferences.prefs,
                    "SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_SUCCESS_DESCRIPTION",
                    ""))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)

            // Attach contentIntent (if provided)
            launchIntent?.let { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                val pendingIntent = PendingIntent.getActivity(
                    context.applicationContext,
                    150,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )

                builder.setContentIntent(pendingIntent)
            }

            val manager =
                context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Posted under id 100, so it replaces any earlier success notification that is still
            // shown.
            manager.notify(100, builder.build())

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    @JvmStatic
    fun createNotificationChannel(context: Context) {
        try {
            // Id and visible name are the same string, and the id must match the one the three
            // builders use. Creating a channel again with an existing id does not change its
            // importance, so IMPORTANCE_HIGH only takes effect when the channel is first created.
            val channel = NotificationChannel(
                "minevel_selberex_channel_id",
                "minevel_selberex_channel_id",
                NotificationManager.IMPORTANCE_HIGH
            )

            channel.lightColor = Color.WHITE
            // VISIBILITY_PRIVATE shows these notifications on a secure lock screen with their
            // content hidden.
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            val manager = context.applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            manager.createNotificationChannel(channel)

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
