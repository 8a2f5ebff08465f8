/*
 * Turns incoming Firebase data messages that carry the expected fields into a notification that
 * opens PreHomeActivity. It also starts a background registration task, subscribes the stored
 * instance id to a topic, and keeps registration state in the default shared preferences.
 * Registration and topic sync read the static appContext, which only the Context constructor sets,
 * so a job must build the service with that constructor before calling them. A static flag turns
 * away a second registration while one is under way. The stored sync date lets callers tell when a
 * weekly resync is due.
 */
package fr.selberex.android;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fr.selberex.android.WebServices.TopicSubscriber;
import fr.selberex.android.activity.PreHomeActivity;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class FcmMessagingService extends FirebaseMessagingService {
    /**
     * Set by onMessageReceived just before showNotification reads its extras from it, so the
     * notification uses the message that triggered it.
     */
    private Map<String, String> messageData;
    /**
     * Static, so a service built by the default constructor still sees a context set earlier by
     * the Context constructor; it stays null until that constructor has run once in the process.
     */
    private static Context appContext;
    private NotificationManager notificationManager;
    private static final java.lang.String TAG = "FCM-FirebaseMsgService";
    // Keys for storing FCM values to ENV
    private static String instanceIdKey = "fcm-property-instance-id";
    private static String removalSucceedKey = "fcm-property-emeus-removal-succeed";
    private static String syncDateKey = "fcm-property-emeus-sync-date";
    private static String syncBlockKey = "fcm-property-emeus-sync-block";
    /**
     * Set before the task thread starts; this class clears it only when notifications are off or
     * setup throws.
     */
    static boolean registering = false; // to avoid parallel registering calls

    //Constructors: one with a context for the job service, and the default one for the FCM receive service
    public FcmMessagingService (Context context) {
        super();
        appContext = context;
    }
    public FcmMessagingService () {
        super();
    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "(onNewToken:callback) Refreshed token: " + token);
    }


    /**
     * Runs a RegisterTask on a new thread when the notifications preference (default true) is on.
     * If a registration is already flagged, or setup throws, the callback gets false at once. When
     * notifications are off the flag is cleared and the callback is not called.
     */
    public void registerToFcm(final boolean force, final boolean allowOldLevelMigration, final RegistrationCallback callback) {
        if (!registering) {

            // Set before the thread starts so that a call arriving in the meantime is turned away.
            registering = true;

            try {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
                Boolean emeusPref = prefs.getBoolean("parameters.notifications.enabled", true);

                Log.d(TAG, "call registerToFcm");

                if (emeusPref) {
                    RegisterTask task = new RegisterTask(this, callback, force, allowOldLevelMigration);
                    new Thread(task).start();
                } else {
                    registering = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                registering = false;
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        } else {

            callback.onResult(false);

        }

    }
    /**
     * Subscribes the stored instance id to the alertes topic through TopicSubscriber when forced
     * or when the topicsSyncOnEmeus preference (default false) is set. Otherwise, or on any
     * exception, the callback gets false right away. A started subscription reports back through
     * TopicSyncCallback.
     */
    public void syncTopics(final boolean force, final RegistrationCallback callback) {
        //Use generic topic resource
        FirebaseMessaging.getInstance().b("alertes");

        try {

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            Boolean emeusTopicPref = prefs.getBoolean("parameters.notifications.topicsSyncOnEmeus", false);

            if (force || emeusTopicPref) {

                TopicSubscriber resp = new TopicSubscriber(appContext);
                // An empty string is sent as the instance id when none has been stored.
                resp.subscribe(appContext, this.getInstanceId(appContext), "alertes", new TopicSyncCallback(this, prefs, callback));

            } else {

                callback.onResult(false);

            }

        } catch (Exception ex) {
            ex.printStackTrace();

            callback.onResult(false);

        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.a());

        // Check if message contains a data payload.
        if (remoteMessage.b().size() > 0 &&
                remoteMessage.b().get("t") != null &&
                (remoteMessage.b().get("n")) != null && (remoteMessage.b().get("n").equals("1"))) {
            // Reached only by a non-empty payload that has a t value and n equal to "1"; any other
            // message is only logged.
            Log.d(TAG, "Message data payload: " + remoteMessage.b());
            Log.d(TAG, "setEnvPropertySyncBlockServices: TRUEE");
            // Kept in the field because showNotification builds its extras from it rather than
            // from its argument.
            messageData = remoteMessage.b();

            showNotification(remoteMessage);
        }

        if (remoteMessage.e() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.e().a());
        }

    }

    /*
     Customize and show notification
     */
    private void showNotification(com.google.firebase.messaging.RemoteMessage remoteMessage) {
        notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Passed to PreHomeActivity as the popup extra and computed once, when the notification is
        // built.
        Boolean isForeground = isAppInForeground(getApplicationContext());
        String CHANNEL_ID = this.getString(R.string.default_notification_channel_id);
        // Intent to launch main screen & show result cards
        Intent mainIntent = new Intent(this, PreHomeActivity.class);
        mainIntent.putExtra("t", messageData.get( "t"));
        mainIntent.putExtra("s",  messageData.get( "s"));
        mainIntent.putExtra("c",  messageData.get( "c"));
        mainIntent.putExtra("fromNotif", true);
        mainIntent.putExtra("fr.selberex.android.activity.PreHomeActivity.push", true);
        mainIntent.putExtra("fr.selberex.android.activity.PreHomeActivity.popup", isForeground);
        // Clear previous stack on top of Prehome
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // With request code 0 and FLAG_CANCEL_CURRENT, an earlier pending intent for this activity
        // is cancelled and replaced, so only the newest notification carries live extras.
        PendingIntent pi = PendingIntent.getActivity(this, 0,
                mainIntent, android.app.PendingIntent.FLAG_CANCEL_CURRENT);
        // SDK 21 and later get the white icon, earlier versions the other one.
        int img = ( Build.VERSION.SDK_INT >= 21 /* Android 5 (SDK 21) */ ) ?
                R.drawable.ic_notification_bigicon_white : R.drawable.ic_notification_bigicon;
        NotificationCompat.Builder n = new NotificationCompat.Builder(this, CHANNEL_ID)
                .a(img)// set small icon here
                .a(getResources().getString(R.string.app_name))
                .b(messageData.get( "t"))
                .a(pi)
                .a(true)
                .a(remoteMessage.d())
                .setVibrate(new long[]{0, 500})
                .b(1);
        // Uses the fixed id 1 with the given tag, so a later notify with the same tag replaces
        // this notification instead of adding another.
        notificationManager.notify(remoteMessage.c(), 1, n.b());
    }
    @SuppressWarnings( "deprecation" )
    public boolean isAppInForeground(Context context) {
        // getRunningTasks is deprecated, hence the suppression; Integer.MAX_VALUE asks for every
        // task the system will report.
        List<ActivityManager.RunningTaskInfo> task = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo taskInfo : task) {
            // Returns true on the first task whose base activity is in this package, compared
            // ignoring case; it returns false when none matches or the list is empty.
            if (context.getPackageName().equalsIgnoreCase(taskInfo.baseActivity.getPackageName()))
                return true;
        }
        return false;
    }

    /*
    Getters and setters for service FCM properties
     */

    public String getInstanceId (Context context)
    {
        // Returns an empty string both for a null context and when no id has been stored.
        if (context != null)
        {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            Log.d(TAG, "FCM-Environment property GET WITH InstanceId=" + prefs.getString(instanceIdKey,""));
            return prefs.getString(instanceIdKey,"");
        }
        else
        {
            return "";
        }
    }

    /**
     * Returns 0 for a null context or when no sync was recorded, which makes isSyncDue report
     * true.
     */
    public Long getSyncDate (Context context) {
        if (context != null)
        {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            Log.d(TAG, "FCM-Environment get New date for sync=" + prefs.getLong(syncDateKey,0));
            return prefs.getLong(syncDateKey,0);
        }
        else
        {
            return Long.valueOf(0);
        }
    }

    public boolean isSyncBlocked (Context context)
    {
        // A null context returns true, meaning blocked; a preference that was never stored reads
        // as false.
        if (context != null)
        {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            Log.d(TAG, "FCM-Environment getEnvPropertySyncBlockServices=" + prefs.getLong(syncDateKey,0));
            return prefs.getBoolean(syncBlockKey,false);

        }
        else
        {
            Log.d(TAG, "FCM-Environment getEnvPropertySyncBlockServices CONTEXT NULL so forced to TRUE");
            return true;
        }
    }

    /**
     * Writes through the static appContext, so the Context constructor must have run first. A null
     * id leaves the stored value untouched but is still logged.
     */
    public void setInstanceId(Context context, String instanceId) {
        if (instanceId != null) {
            PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(instanceIdKey, instanceId).apply();
        }

        Log.d(TAG, "FCM-Environment property SET WITH InstanceId=" + instanceId);
    }

    public void setSyncDate (Context context)
    {
        if (context != null)
        {
            // Stores the current time in milliseconds; apply writes it in the background.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(syncDateKey,new Date().getTime()).apply();
            Log.d(TAG, "FCM-Environment set New date for sync=" + new Date().getTime());
        }
    }

    public void setSyncBlocked (Context context, boolean block)
    {
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(syncBlockKey, block).apply();
            Log.d(TAG, "FCM-Environment Block service call is:=" + block);
        }
    }
    /* A sync is due once a week has passed since the last one */
    final Boolean isSyncDue(Context context){
        // 7 × 24 × 3,600,000 = 604,800,000 ms; the long literal makes the product a long.
        Long A_WEEK_INMILLIS = 7*24*(60*60*1000L);
        // The sync must be strictly more than a week old. With a last sync at 1,000,000,000 ms,
        // the result turns true only once the current time passes 1,604,800,000. A stored 0 is
        // always due.
        return ((getSyncDate(context)+A_WEEK_INMILLIS) < new Date().getTime()) ? true : false;
    }
}
