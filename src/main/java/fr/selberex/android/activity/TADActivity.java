/*
 * Lets the user pick a passenger count and enter login details for one journey taken from the
 * application-wide line list, then reacts to the booking outcome. onCreate reads the journey index
 * from the intent before initViews runs. initViews wires the counter buttons and builds the help
 * dialog, and it fills in the journey details and the book button only when that index is valid.
 * Booking results arrive through onBookingResult, which shows an icon-and-message dialog and, on
 * success, schedules a follow-up action.
 */
package fr.selberex.android.activity;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import fr.selberex.android.MainApplication;
import fr.selberex.android.R;
import fr.selberex.android.listeners.BookingResultListener;
import fr.selberex.android.model.Journey;
import fr.selberex.android.utils.AppUtils;
import fr.selberex.android.ui.DialogHelper;
import fr.selberex.android.ui.InfoMessageView;

public class TADActivity extends BaseActivity implements BookingResultListener {

    int passengerCount = 1;
    static int maxPassengers = 5;

    TextView passengerInput;
    Button minusButton;
    Button plusButton;

    private int journeyIndex;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tad);

        // Falls back to index 0 when the extra is absent.
        journeyIndex = getIntent().getIntExtra("currentJourney", 0);

        initViews();
    }

    private void initViews() {

        passengerInput = (TextView) findViewById(R.id.passengerTADInput);
        final TextView date = (TextView) findViewById(R.id.dateTAD);
        minusButton = (Button) findViewById(R.id.minusTAD);
        plusButton = (Button) findViewById(R.id.plusTAD);
        Button informations = (Button) findViewById(R.id.TADHelper);
        Button book = (Button) findViewById(R.id.bookTAD);

        final EditText login = (EditText) findViewById(R.id.loginTADInput);
        final EditText password = (EditText) findViewById(R.id.passwordTADInput);

        password.setTypeface(Typeface.DEFAULT);

        // listener for minus button
        minusButton.setOnClickListener(createCountListener(-1));
        // The count starts at 1, so minus starts disabled and its background alpha is lowered to
        // 96 out of 255 to match.
        minusButton.setEnabled(false);
        minusButton.getBackground().setAlpha(96);

        // listener for plus button
        plusButton.setOnClickListener(createCountListener(1));

        // TAD info
        final TextView textView = (TextView) this.getLayoutInflater().inflate(R.layout.helper_tad_dialog, null);
        // From API 24 Html.fromHtml takes a flags argument; legacy mode parses the same way as the
        // one-argument form used on older versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            textView.setText(Html.fromHtml(getResources().getString(R.string.tadHelperContent), Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(getResources().getString(R.string.tadHelperContent)));
        }
        // Makes links inside the help text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        final AlertDialog aboutDialog = new AlertDialog.Builder(TADActivity.this).setTitle("Informations")
                .setView(textView).setPositiveButton(android.R.string.yes, new HelperDialogOkListener(this)).create();

        informations.setOnClickListener(new HelperButtonListener(this, aboutDialog));

        // Without a loaded line list, or with an index past its end, the method stops here: the
        // pmr section keeps its layout default, the date stays unset and the book button gets no
        // listener.
        if(MainApplication.getLineList() == null || MainApplication.getLineList().size() <= journeyIndex)
            return;
        final Journey journey = MainApplication.getLineList().get(journeyIndex);

        if(journey.isPmrAccessible()) {
            findViewById(R.id.pmrSeparator).setVisibility(View.VISIBLE);
            findViewById(R.id.pmrLayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.pmrSeparator).setVisibility(View.GONE);
            findViewById(R.id.pmrLayout).setVisibility(View.GONE);
        }

        // Reformats the stored year-month-day-time timestamp as weekday name, day number and month
        // name.
        date.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "EEEE d MMMM", journey.getDate()));

        // click listener on validate button
        book.setOnClickListener(new BookButtonListener(this, login, password, journey));
    }

    private View.OnClickListener createCountListener(final int units) {
        return new PassengerCountListener(this, units);
    }

    @Override
    public void onBookingResult(boolean res, int resId) {
        // res only picks the icon; resId is the string resource used for the message text.
        int resgood = res ? R.drawable.ic_ok : R.drawable.ic_nok;
        InfoMessageView customViewDialog = new InfoMessageView(activity, activity.getResources().getString(resId), activity.getResources().getDrawable(resgood));
        new DialogHelper().show(activity, customViewDialog);

        // runOnUiThread puts the UI update on the main thread even when the result is delivered
        // from another thread.
        runOnUiThread(new BookingResultUiRunnable(this));

        // The follow-up runs 3100 ms later and only on success; new Handler() binds to the calling
        // thread's Looper, so this method must be called on a thread that has one.
        if(res)
            new Handler().postDelayed(new DelayedSuccessRunnable(this), 3100);
    }
}
