/*
 * Holds the user on a non-cancelable update prompt and rechecks the app version each time the
 * activity resumes. onCreate builds the dialog and reads forcedFull. When the device is online and
 * the check is not forced, onResume starts a version request behind a progress indicator;
 * otherwise it shows the prompt. forcedFull is cleared after the first forced display, so later
 * resumes recheck whenever a network is available.
 */
package fr.selberex.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;

import fr.selberex.android.R;

public class UpdateNeededActivity extends Activity {

    protected AlertDialog dialog;
    protected Context context;

    private ProgressDialog progressDialog;
    private Boolean forcedFull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // remove title
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // requestFeature must run before any content is set, which is why it precedes
        // super.onCreate and setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_needed);

        context = this;
        dialog = null;
        progressDialog = null;
        // When true, the first onResume skips the network check and shows the update prompt
        // directly.
        forcedFull = getIntent().getBooleanExtra("forcedFull", false);

        showUpdateDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(isNetworkAvailable() && !forcedFull) {
            // The prompt is hidden while the request runs; the listener receives the outcome.
            hideDialog();

            VersionCheckResponseListener respListener = new VersionCheckResponseListener(this);
            showProgress();
            new fr.selberex.android.WebServices.AppVersionRequest(context, respListener).execute();
        }
        // otherwise, show dialog
        else {
            showDialog();
            forcedFull = false;
        }
    }

    /**
     * Back does nothing here, so the back key never closes this activity.
     */
    @Override
    public void onBackPressed() {
        // do not allow back button
    }

    /**
     * Prepare dialog asking the user to update the application
     */
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Version non supportée");
        builder.setMessage(context.getResources().getString(R.string.updateNeededMessage))
                .setCancelable(false)
                .setPositiveButton("Mettre à jour", new UpdateButtonListener(this));

        dialog = builder.create();
    }

    /**
     * Show dialog if it is not already shown
     */
    public void showDialog() {
        if(dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Hide dialog if it is already shown
     */
    public void hideDialog() {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Check device connectivity
     *
     * @return True if network available and connected, false otherwise
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        return (networkInfo != null && networkInfo.isConnected());
    }

    protected void showProgress() {
        // Dismisses any earlier progress dialog first so repeated resumes do not stack them; the
        // new one is indeterminate and cannot be cancelled.
        hideProgress();
        progressDialog = ProgressDialog.show(this, "", "Vérification de la version de l'application", true, false);
    }

    protected void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
