package fr.selberex.android.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import fr.selberex.android.WebServices.WidgetRemoteFetchService;
import fr.selberex.android.WidgetProvider;

/**
 * Job that starts the remote fetch for one widget, with the widget id taken from the job extras.
 */
public class WidgetJobService extends JobService {
    private int jobCount=0;
    private static boolean receiverRegistered = false;

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d("WidgetJobService", "onstartJob");

        try{
            // This registers the receiver on the application context once per process.
            if (!receiverRegistered) {
                getApplicationContext().registerReceiver(new WidgetProvider(), new IntentFilter("fr.selberex.android.DATA_FETCHED"));
                receiverRegistered = true;
            }
            Intent intent = new Intent(this, WidgetRemoteFetchService.class);
            // The id is stored as a long in the job extras and is narrowed to the int that the
            // widget API uses.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,(int) params.getExtras().getLong("appWidgetId"));
            getApplicationContext().startService(intent);
            onStartCommand(intent,2,1);

        }catch (Exception e){
            e.printStackTrace();
        }

        // Returning false tells the scheduler that the job's work is done, since the fetch runs
        // in the started service.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

}
