/*
 * Job service that, when the notifications preference (default true) is on, starts a non-forced
 * FCM registration and sends its outcome to a JobCallback.
 */
package fr.selberex.android;

import android.preference.PreferenceManager;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class FirebaseService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {

        boolean emeusEnabled = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("parameters.notifications.enabled", true);

        // The Context constructor sets the static context that registerToFcm reads.
        FcmMessagingService re = new FcmMessagingService( this);

        if (emeusEnabled)
            re.registerToFcm(false, false, new JobCallback(this));

        // Returning true tells the dispatcher the work goes on asynchronously; false when
        // registration was skipped.
        return emeusEnabled;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
