/*
 * Lets the user turn the place history on or off and clear it. historyEnabled is read once from
 * PlaceHistory and drives the switch, the state label and whether the parameters panel is visible.
 * The row, the switch and the clear button each get a listener object that holds this activity.
 * updateParametersVisibility fades the panel in or out to match historyEnabled. onPause erases the
 * stored history whenever it is off.
 */
package fr.selberex.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.selberex.android.R;
import fr.selberex.android.utils.PlaceHistory;

/**
 * Historical parameters
 */
public class HistoryParametersActivity extends BaseActivity {

    SwitchCompat toggleSwitch;
    Button clearButton;
    TextView stateLabel;
    LinearLayout parametersLayout;
    LinearLayout toggleRow;
    /**
     * Boxed Boolean taken from PlaceHistory.isEnabled; onPause and updateParametersVisibility
     * unbox it.
     */
    Boolean historyEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_parameters);

        historyEnabled = PlaceHistory.isEnabled(context);

        toggleRow = (LinearLayout)findViewById(R.id.history_toggle_row);
        parametersLayout = (LinearLayout)findViewById(R.id.history_parameters_layout);
        toggleSwitch = (SwitchCompat)findViewById(R.id.history_toggle_switch);
        stateLabel = (TextView)findViewById(R.id.history_state_label);
        clearButton = (Button)findViewById(R.id.history_clear_button);

        toggleSwitch.setChecked(historyEnabled);
        // The panel and label start in the state that matches the stored setting, without
        // animation.
        parametersLayout.setVisibility(historyEnabled ? View.VISIBLE : View.GONE);
        stateLabel.setText(historyEnabled ? R.string.history_enabled : R.string.history_disabled);

        toggleRow.setOnClickListener(new HistoryToggleRowListener(this));

        toggleSwitch.setOnCheckedChangeListener(new HistoryCheckedChangeListener(this));

        clearButton.setOnClickListener(new HistoryClearClickListener(this));
    }

    @Override
    public void onPause() {
        // Turning history off takes effect when the screen is left: the stored places are cleared
        // on every pause while it stays off.
        if(!historyEnabled){
            PlaceHistory.clear(context);
        }
        super.onPause();
    }

    protected void updateParametersVisibility(){
        // Acts only when the panel's visibility disagrees with historyEnabled. For example,
        // enabling history while the panel is GONE fades it to alpha 1 over 300 ms.
        if(historyEnabled && parametersLayout.getVisibility() != View.VISIBLE){
            // View.animate() exists from API 12; older devices just switch visibility.
            if(Build.VERSION.SDK_INT >= 12) {
                parametersLayout.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setListener(new ShowAnimationListener(this));
            }
            else{
                parametersLayout.setVisibility(View.VISIBLE);
            }
        }
        else if (!historyEnabled && parametersLayout.getVisibility() != View.GONE){
            if(Build.VERSION.SDK_INT >= 12) {
                // Hiding fades to alpha 0 over 100 ms, faster than showing.
                parametersLayout.animate().alpha(0f)
                        .setDuration(100)
                        .setListener(new HideAnimationListener(this));
            }
            else{
                parametersLayout.setVisibility(View.GONE);
            }
        }
    }
}
