package fr.selberex.android.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import fr.selberex.android.R;

/**
 * Activity class to choose how the next departures are displayed (waiting time or time).
 */
public class NextDeparturesParameterActivity
      extends BaseActivity {
   @Override
   protected void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      // Display layout.
      setContentView(R.layout.next_departures_parameters);
      
      setupWaitingTimeChoice();
   }
   
   /**
    * - if the waiting time radio button is checked, display waiting time on the next departures screen.
    * - if the time radio button is checked, display clock (real hour) on the next departures screen.
    */
   private void setupWaitingTimeChoice() {
      
      /**initialization**/
      final RadioButton waitingTimeRadioButton = (RadioButton)findViewById(R.id.waitingTimeRadioButton);
      final RadioButton timeRadioButton = (RadioButton)findViewById(R.id.timeRadioButton);
      
      LinearLayout waitingTimeParamRow = (LinearLayout) findViewById(R.id.waitingTimeParamRow);
      LinearLayout timeParamRow = (LinearLayout) findViewById(R.id.timeParamRow);
      
      /**Hitbox extended**/
      // The Waiting Time row 
      waitingTimeParamRow.setOnClickListener(new WaitingTimeRowClickListener(this, waitingTimeRadioButton));
      
      // The Time row
      timeParamRow.setOnClickListener(new TimeRowClickListener(this, timeRadioButton));
      
      /**Init**/
      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activityContext);
      // Waiting time is the default when the preference is unset, matching the default read by the
      // departures screens.
      Boolean isWaitingTime = prefs.getBoolean("parameters.nextDepartures.waitingTime", true);
      waitingTimeRadioButton.setChecked(isWaitingTime);
      timeRadioButton.setChecked(!isWaitingTime);
      
      /**Listener**/
      waitingTimeRadioButton.setOnCheckedChangeListener(new WaitingTimeCheckedListener(this, prefs, timeRadioButton));
      timeRadioButton.setOnCheckedChangeListener(new TimeCheckedListener(this, prefs, waitingTimeRadioButton));
   }
}
