package fr.selberex.android.widget

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.content.IntentFilter
import androidx.work.Configuration

/**
 * Starts the widget fetch service from a scheduled job ([JobService])
 */
class SelberexWidgetJobService : JobService() {
    init {
        // Runs once per JobService instance, at construction.
        Configuration.Builder().setJobSchedulerJobIdRange(100, 1000)
    }

    /**
     * Returning false tells the system the job is done once the fetch service has been started.
     */
    override fun onStartJob(parameters: JobParameters?): Boolean {
        // Registers a single provider instance for DATA_FETCHED on the first job start.
        if (dataFetchedReceiver == null) {
            dataFetchedReceiver = SelberexWidgetProvider()
            applicationContext.registerReceiver(
                dataFetchedReceiver,
                IntentFilter("fr.selberex.android.DATA_FETCHED")
            )
        }

        val forceRefreshIntent = Intent(this, SelberexWidgetFetchService::class.java)
        // Read as a Long, while the provider reads appWidgetId with getIntExtra.
        val appWidgetId = parameters?.extras?.getLong("appWidgetId")
        forceRefreshIntent.putExtra("appWidgetId", appWidgetId)
        applicationContext.startService(forceRefreshIntent)
        // onStartCommand is called directly on this JobService; it does not reach the fetch
        // service.
        onStartCommand(forceRefreshIntent, 2, 1)
        return false
    }

    override fun onStopJob(parameters: JobParameters?): Boolean = false

    private companion object {
        private var dataFetchedReceiver: SelberexWidgetProvider? = null
    }
}
