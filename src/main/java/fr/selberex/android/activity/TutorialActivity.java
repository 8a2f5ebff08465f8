/*
 * Shows the tutorial pages in a full-screen ViewPager and decides where leaving it goes. On the
 * first launch, leaving records that the tutorial was seen and opens MainActivity; after that,
 * back behaves normally. A local broadcast receiver is registered only while the activity is
 * resumed.
 */
package fr.selberex.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import fr.selberex.android.R;
import fr.selberex.android.adapters.TutorialPagerAdapter;

public class TutorialActivity extends Activity  {

    private ViewPager viewPager;
    private PagerAdapter adapter;

    private Context context;

    // manage response from web services
    private BroadcastReceiver broadcastReceiver = new TutorialBroadcastReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so these two lines stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_tutorial);
        context = this;

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        adapter = new TutorialPagerAdapter(context);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with the unregister in onPause, so the receiver gets web-service broadcasts only
        // while in the foreground and is not registered twice.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("fr.selberex.android.WebServices.BROADCAST"));
    }

    @Override
    protected void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onBackPressed() {
        leaveTutorial();
    }

    public void leaveTutorial() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing firstLaunch key counts as true, so a fresh install takes this branch; apply
        // writes the false value asynchronously.
        if (prefs.getBoolean("firstLaunch", true)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstLaunch", false)
                    .apply();
            Intent i = new Intent(context, MainActivity.class);
            startActivity(i);
            // finish removes the tutorial from the back stack, so back from MainActivity does not
            // return here.
            finish();
        }
        else
            super.onBackPressed();
    }
}
