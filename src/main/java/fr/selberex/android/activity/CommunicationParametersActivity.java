/*
 * Shows one switch that toggles the "parameters.communication.enabled" preference, which defaults
 * to on. Tapping the surrounding row is passed to a listener holding the switch. Changes to the
 * switch are passed to a listener that holds the preferences.
 */
package fr.selberex.android.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import fr.selberex.android.R;

public class CommunicationParametersActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_communication_parameters);
		initViews();
	}

    private void initViews() {

        CompoundButton communicationSwitch = (CompoundButton) findViewById(R.id.CommunicationSwitchButton);

        LinearLayout communicationRow = (LinearLayout) findViewById(R.id.communicationParamRow);
        communicationRow.setOnClickListener(new CommunicationRowListener(this, communicationSwitch));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        Boolean prefValue = prefs.getBoolean("parameters.communication.enabled", true);
        communicationSwitch.setChecked(prefValue);


        // Attached after setChecked so that loading the stored value does not fire the listener.
        communicationSwitch.setOnCheckedChangeListener(new CommunicationCheckListener(this, prefs));

    }
	
}
