/*
 * Shows a dialog holding a caller-supplied view and closes it by itself after three seconds. A
 * Handler posts a delayed dismiss, and the dialog's dismiss listener removes that pending
 * runnable. A dialog closed earlier therefore does not get a second dismiss later.
 */
package fr.selberex.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import fr.selberex.android.R;

public class AlertDialogView {

    /**
     * Checks isShowing first; any exception thrown while dismissing is printed and not rethrown.
     */
    private static void dismissSafely(AlertDialog dialog) {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void cancelAutoDismiss(Handler handler, Runnable dismissRunnable, DialogInterface dialogInterface) {
        handler.removeCallbacks(dismissRunnable);
    }

    public void showAutoDismissDialog(Context context, View messageView) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogTheme);
            builder.setView(messageView);

            final AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one, normally the main thread.
            final Handler handler = new Handler();
            final Runnable runnable = () -> dismissSafely(alertDialog);

            alertDialog.setOnDismissListener(dialogInterface -> cancelAutoDismiss(handler, runnable, dialogInterface));

            // The delay is in milliseconds: 3000 gives three seconds.
            handler.postDelayed(runnable, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
