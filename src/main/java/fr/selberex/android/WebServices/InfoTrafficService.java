/*
 * Fetches traffic messages from the web service, parses and stores them on a background task, and
 * reports them to an InfoTrafficListener. loadMessages requests fresh data only when forced or
 * when the "lastMessageUpdate" preference is more than ten minutes old. The Volley success
 * listener passes the JSON to parseMessages, which starts InfoTrafficTask. doInBackground builds
 * Message objects, replaces the stored messages and the info and lineinfo tables, and records the
 * update time. onPostExecute broadcasts a new important message, cancels notification 1 and hands
 * the list to the listener; Volley errors go straight to listener.onError.
 */
package fr.selberex.android.WebServices;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import fr.selberex.android.database.Columns;
import fr.selberex.android.database.Tables;
import fr.selberex.android.datasource.MessageLocalDataSource;
import fr.selberex.android.datasource.room.RoomDatabaseManager;
import fr.selberex.android.listener.InfoTrafficListener;
import fr.selberex.android.model.Message;
import fr.selberex.android.rest.InfoTraffic;
import fr.selberex.android.rest.Line;
import fr.selberex.android.utils.Constants;
import fr.selberex.android.utils.JsonUtils;
import fr.selberex.android.utils.Utils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoTrafficService extends BaseService {

    // 10 min
    public static final long UPDATE_INTERVAL_MILLIS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES);
    /**
     * Gets onResponse with the parsed list, or an empty list when the cache is still fresh, and
     * onError with the Volley error; the inner task also uses it.
     */
    InfoTrafficListener listener;
    /**
     * Used for preferences, the local broadcast, the data source, the database and the
     * notification manager, including from the task's background thread.
     */
    Context context;
    private static String MESSAGES_PATH = "messages.json?contentFormat=html";

    public InfoTrafficService(final InfoTrafficListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Volley delivers this callback on the main thread, so the parsing and database work is moved
     * to InfoTrafficTask.
     */
    protected Response.Listener<JSONObject> createResponseListener() {
        return (response) -> parseMessages(response);
    }

    private void onRequestError(final VolleyError error) {
        listener.onError(error);
    }

    private void parseMessages(final JSONObject response) {
        List<JSONObject> valuesList = new ArrayList<>();

        valuesList.add(response);

        // The single response is wrapped in a one-element array only because AsyncTask.execute
        // takes varargs; doInBackground reads params[0].
        JSONObject[] valuesArray = new JSONObject[valuesList.size()];

        valuesArray = valuesList.toArray(valuesArray);
        new fr.selberex.android.WebServices.InfoTrafficService.InfoTrafficTask().execute(valuesArray);
    }

    private Response.ErrorListener createErrorListener() {
        return (error) -> onRequestError(error);
    }


    /**
     * Goes through the list in order and broadcasts at most one message: the first "important" one
     * whose content, with CR and LF removed, differs ignoring case from the last one shown. For
     * example, with "line a closed" stored, content "Line A closed\r\n" becomes "Line A closed",
     * matches, and is skipped. An empty list does nothing.
     */
    public void notifyImportantMessages(List<Message> infoTrafficList) {
        if (!infoTrafficList.isEmpty()) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            String lastImportantMessageDisplayed = preferences.getString("lastImportantMessageDisplayed", "");
            for (Message message : infoTrafficList) {
                String messageString = message.getContent().replaceAll("(\\r|\\n)", "");
                if (message.getImportanceLevel().equals("important") && !messageString.equalsIgnoreCase(lastImportantMessageDisplayed)) {
                    // Send a broadcast intent to update UI that an important message was detected
                    preferences.edit().putString("lastImportantMessageDisplayed", messageString).apply();
                    // The content is saved before sending, so a later call with the same content
                    // sends no second broadcast; status 2 and the message as Gson JSON go in the
                    // extras.
                    Intent messageIntent = new Intent("fr.selberex.android.WebServices.BROADCAST")
                            .putExtra("fr.selberex.android.WebServices.EXTENDED_DATA_STATUS",
                                    2);
                    messageIntent.putExtra("fr.selberex.android.WebServices.EXTENDED_DATA_MESSAGE", new Gson().toJson(message));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(messageIntent);
                    break;
                }
            }
        }
    }

    public void loadMessages(boolean forceUpdate) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The default of 0 makes the cache count as expired on the first run.
        long lastUpdate = preferences.getLong("lastMessageUpdate", 0);
        // For example, an update 9 minutes ago gives 540000 ms, not above 600000, so no request is
        // made unless forceUpdate is set.
        Boolean cacheExpired = (new Date().getTime() - lastUpdate) > UPDATE_INTERVAL_MILLIS;

        if (forceUpdate || cacheExpired) {
            String path = Utils.buildPath(MESSAGES_PATH);
            // Sent with version "v1", language "fr" and a 35000 ms socket timeout; the BaseService
            // retry policy sets no retries.
            fetchJsonForPath(Constants.BASE_URL, "v1", path, "fr", Constants.API_KEY, 35000, this.createResponseListener(), this.createErrorListener());
        } else {
            // A fresh cache yields an empty list, not the stored messages.
            listener.onResponse(new ArrayList<Message>());
        }
    }

    /**
     * Inner class so that it can read the service's listener, context and tag; startTime and
     * endTime measure the time from onPreExecute to onPostExecute.
     */
    public class InfoTrafficTask extends AsyncTask<JSONObject, Void, List<Message>> {

        private long startTime;
        private long endTime;

        @Override
        protected void onPreExecute() {
            startTime = SystemClock.uptimeMillis();
        }

        @Override
        protected List<Message> doInBackground(JSONObject... params) {

            List<Message> result = new ArrayList<>();

            try {

                InfoTraffic infoTrafficData = new InfoTraffic();
                infoTrafficData.setExpirationDate(params[0].optString("expirationDate", ""));

                JSONArray messagesObject = JsonUtils.optJsonArray(params[0], "messages");
                List<InfoTraffic.Info> infos = new ArrayList<>();
                Map<Object, List<String>> lines = new HashMap<>();

                for (int i = 0; i < messagesObject.length(); i++) {
                    // Each entry holds a "message" object and an optional "lines" array; its
                    // position i is passed to the Message constructor.
                    JSONObject messageJsonObject = messagesObject.optJSONObject(i).optJSONObject("message");
                    JSONArray linesJsonArray = messagesObject.optJSONObject(i).optJSONArray("lines");

                    InfoTraffic.Info info = infoTrafficData.new Info();
                    Message message = new Message(messageJsonObject, i);
                    result.add(message);
                    // Without a "lines" array the Info gets no lines and the message gets no
                    // lineinfo rows.
                    if (linesJsonArray != null) {
                        List<Line> infoLines = new ArrayList<>();
                        List<String> lineIds = new ArrayList<>();
                        for (int j = 0; j < linesJsonArray.length(); j++) {
                            // A non-object entry throws JSONException, which skips all storage
                            // below, while result keeps the messages parsed so far.
                            Line line = new Line(linesJsonArray.getJSONObject(j));
                            infoLines.add(line);
                            lineIds.add(line.getShortName());
                        }
                        info.setLines(infoLines);
                        if (!lineIds.isEmpty()) {
                            // Only messages with at least one line get an entry; a repeated
                            // message id overwrites the earlier line list.
                            lines.put(message.getId(), lineIds);
                        }
                    }
                    info.setMessage(message);
                    infos.add(info);
                }

                infoTrafficData.setInfos(infos);

                MessageLocalDataSource messageLocalDataSource = new MessageLocalDataSource(context);
                SupportSQLiteDatabase database = null;
                try {
                    // The messages received replace the stored ones (read by MessagesRepository).
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> messageLocalDataSource.clearAll(continuation));
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> messageLocalDataSource.insertAll(result, continuation));
                    // When openDatabase returns null, the two tables are still cleared but no rows
                    // are written.
                    database = RoomDatabaseManager.Companion.getInstance().openDatabase();
                    if (database != null) {
                        database.beginTransaction();
                    }

                    // Both tables are cleared on every successful parse. Any exception is only
                    // printed, and the transaction is ended and the database closed in all cases.
                    RoomDatabaseManager.Companion.getInstance().deleteTable(context, Tables.info.name());
                    RoomDatabaseManager.Companion.getInstance().deleteTable(context, Tables.lineinfo.name());

                    if (database != null) {
                        for (Message message : result) {
                            ContentValues values = new ContentValues();
                            values.put(Columns.id.name(), message.getId());
                            values.put(Columns.type.name(), message.getType());
                            values.put(Columns.importancelevel.name(), message.getImportanceLevel());
                            values.put(Columns.scope.name(), message.getScope());
                            values.put(Columns.title.name(), message.getTitle());
                            values.put(Columns.content.name(), message.getContent());
                            values.put(Columns.url.name(), message.getUrl());
                            values.put(Columns.rank.name(), message.getRank());
                            // CONFLICT_REPLACE makes a later message with the same id replace the
                            // earlier row.
                            database.insert(Tables.info.name(), SQLiteDatabase.CONFLICT_REPLACE, values);
                        }
                        for (Map.Entry<Object, List<String>> entry : lines.entrySet()) {
                            for (String lineId : entry.getValue()) {
                                ContentValues values = new ContentValues();
                                // The key is cast to String; a key of any other type throws, the
                                // catch below prints it, and the transaction ends without being
                                // marked successful.
                                values.put(Columns.id.name(), (String) entry.getKey());
                                values.put(Columns.idline.name(), lineId);
                                database.insert(Tables.lineinfo.name(), SQLiteDatabase.CONFLICT_REPLACE, values);
                            }
                        }
                        // The inserts are committed only if this line is reached before
                        // endTransaction.
                        database.setTransactionSuccessful();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (database != null && database.inTransaction()) {
                        database.endTransaction();
                    }
                    // Runs even when openDatabase returned null.
                    RoomDatabaseManager.Companion.getInstance().close();
                }

            } catch (JSONException e) {
            }

            // Save previous time check
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Written even after a JSON or database failure, so a non-forced loadMessages within
            // the next ten minutes makes no request.
            preferences.edit().putLong("lastMessageUpdate", new Date().getTime()).apply();
            return result;
        }

        @Override
        protected void onPostExecute(List<Message> result) {
            // Runs on the main thread, so the broadcast and listener callback reach the UI thread.
            notifyImportantMessages(result);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                nm.cancel(1);
            } catch (Exception e){
                e.printStackTrace();
            }
            // Compute execution time

            endTime = SystemClock.uptimeMillis();
            Log.d(tag, "Execution time: " + (endTime - startTime) + " ms");
            // Update listener
            try {
                // An exception from the listener is printed and does not propagate.
                listener.onResponse(result);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
