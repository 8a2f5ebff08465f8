/*
 * Refreshes a home-screen widget's departure data in a background service. Each start command
 * records the widget id, if one is given, then reads every stored transit item and packs its stop,
 * line and direction ids into one request. The request reports back through the response-listener
 * callbacks. On success or error the service broadcasts a DATA_FETCHED intent carrying the widget
 * id and a success flag, then stops itself.
 */
package fr.selberex.android.WebServices;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.IBinder;

import com.android.volley.VolleyError;

import fr.selberex.android.MainApplication;
import fr.selberex.android.database.ItemRepository;
import fr.selberex.android.listeners.ResponseListener;
import fr.selberex.android.model.TransitItem;

import java.util.List;

public class WidgetRemoteFetchService extends Service implements ResponseListener{

    /**
     * Kept across start commands, so a start without the extra reuses the id from an earlier
     * start.
     */
    private int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Récupère l'identifiant du widget s'il est fourni
     * puis envoie une nouvelle requete pour le rafraichir
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        sendWidgetData();
        return super.onStartCommand(intent, flags, startId);
    }

    private void sendWidgetData() {

        // Builds a comma-separated list of stop|line|direction triples; two items give
        // "s1|l1|d1,s2|l2|d2". With no stored items no request is made, so neither callback runs
        // and nothing is broadcast.
        ItemRepository      itemDB      = new ItemRepository();
        List<TransitItem>   items       = itemDB.getAll();
        String              objectIds   ="";
        for(TransitItem item : items) {
            objectIds += (objectIds.isEmpty() ? "" : ",") + item.getStopId() + "|" + item.getLineId() + "|" + item.getDirectionId();
        }

        if (!objectIds.isEmpty()) {
            new StopDeparturesRequest(this).load(objectIds,true);
        }
    }

    @Override
    public void onError(VolleyError e) {
        // Clears the widget data held by the application before reporting failure.
        MainApplication.setWidgetDataAlt(null);

        broadcastResult(false);
    }

    @Override
    public void onSuccess(String respString) {
        // The response text is not read here; only success is reported.
        broadcastResult(true);
    }

    private void broadcastResult(Boolean success) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("fr.selberex.android.DATA_FETCHED");
        broadcastIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        broadcastIntent.putExtra("fr.selberex.android.DATA_FETCHED_SUCCESS", success);
        sendBroadcast(broadcastIntent);

        stopSelf();
    }
}
