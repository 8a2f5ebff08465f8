package fr.selberex.android.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.VolleyError;

import fr.selberex.android.R;
import fr.selberex.android.WebServices.DataFetcher;
import fr.selberex.android.listeners.UpdateListener;

public class CopyrightActivity extends BaseActivity implements UpdateListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copyright);

        TextView tv = (TextView) findViewById(R.id.TextView01);

        tv.setText( Html.fromHtml( context.getResources().getString(R.string.descriptionCopyright)));
        // Makes the links in the HTML text respond to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        TextView openSourceLink = (TextView) this.findViewById(R.id.openSourceLink);
        openSourceLink.setOnClickListener(new OpenSourceLinkListener(this));


        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.context);
        String versionName = settings.getString("version", "-");
        // Drops the first character of the stored version; when none is stored, the default "-"
        // becomes an empty label.
        versionName = versionName.substring(1);
        ((TextView) findViewById(R.id.dataVersionNumber)).setText(versionName);


        try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String version = pInfo.versionName;

            ((TextView) findViewById(R.id.versionNumber)).setText(version);
		} catch (PackageManager.NameNotFoundException e) {
            // A missing package entry only logs, leaving the app version label unchanged.
            Log.e(this.logTag, e.getMessage());
		}

        // Bouton d'update.
        findViewById(R.id.refresh).setOnClickListener(new RefreshListener(this));
    }

    @Override
    public void onDataUpdate(boolean avecDictionnaire) {
        this.showProgress();

        DataFetcher dataFetcher = new DataFetcher(new DataUpdateListener(this), this);
        // The stored version is re-read right after the fetch is started, using the same
        // first-character trim as in onCreate.
        dataFetcher.fetch(avecDictionnaire);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.context);
        String versionName = settings.getString("version", "-");
        versionName = versionName.substring(1);
        ((TextView) findViewById(R.id.dataVersionNumber)).setText(versionName);
    }

    @Override
    public void onUpdateError(VolleyError err) {
        DataFetcher dataFetcher = new DataFetcher(new onUpdateErrorHandler(this), this);
        // The retry passes false, so it does not request the dictionary, and it uses a separate
        // error-handling listener.
        dataFetcher.fetch(false);
        this.showProgress();
    }

    @Override
    public void onForcedUpdate() {
        Intent intent = new Intent(context, UpdateNeededActivity.class);
        intent.putExtra("forcedFull", true);
        startActivity(intent);
        // Finishes so that this screen is not returned to after the forced update.
        finish();
    }

    @Override
    public void onCancel() {

    }
}
