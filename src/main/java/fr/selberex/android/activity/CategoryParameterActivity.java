/*
 * Shows six category rows, each with a switch. The enabled and checked state of each switch is
 * looked up by the switch's String tag. Tapping a row or flipping a switch is handled by listener
 * objects that receive this activity. countChecked reports how many switches are currently on.
 */
package fr.selberex.android.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import fr.selberex.android.R;

public class CategoryParameterActivity extends BaseActivity {

    /**
     * Index i pairs with categoryViews[i]; both arrays hold exactly six entries in layout order.
     */
    SwitchCompat[] checkboxes;
	
	private View[] categoryViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_parameters);
		initViews();
	}

    private void initViews() {

        SwitchCompat cb1 = (SwitchCompat) findViewById(R.id.checkbox1);
        SwitchCompat cb2 = (SwitchCompat) findViewById(R.id.checkbox2);
        SwitchCompat cb3 = (SwitchCompat) findViewById(R.id.checkbox3);
        SwitchCompat cb4 = (SwitchCompat) findViewById(R.id.checkbox4);
        SwitchCompat cb5 = (SwitchCompat) findViewById(R.id.checkbox5);
        SwitchCompat cb6 = (SwitchCompat) findViewById(R.id.checkbox6);

        checkboxes = new SwitchCompat[6];
        checkboxes[0] = cb1;
        checkboxes[1] = cb2;
        checkboxes[2] = cb3;
        checkboxes[3] = cb4;
        checkboxes[4] = cb5;
        checkboxes[5] = cb6;

		categoryViews = new View[6];
		categoryViews[0] = findViewById(R.id.catParam1);
		categoryViews[1] = findViewById(R.id.catParam2);
		categoryViews[2] = findViewById(R.id.catParam3);
		categoryViews[3] = findViewById(R.id.catParam4);
		categoryViews[4] = findViewById(R.id.catParam5);
		categoryViews[5] = findViewById(R.id.catParam6);

        // Add listeners to each line
		for (final View line : this.categoryViews) {
			line.setOnClickListener(new CategoryClickListener(this));
		}

        // Initialize enabled state of checkboxes
        for (SwitchCompat cb : this.checkboxes) {
            // Each switch's tag must be a String, or the cast fails.
            cb.setEnabled(CacheToggleListener.forTag((String)cb.getTag()).isEnabled());
        }

        // Initialize checked state of checkboxes
        for (SwitchCompat cb : this.checkboxes) {
            cb.setChecked(CacheToggleListener.forTag((String)cb.getTag()).isChecked());
        }

        // Add listener to checkboxes
        for (SwitchCompat cb : this.checkboxes) {
            // Listeners are attached after the initial setChecked calls, so restoring the saved
            // state does not trigger them.
            cb.setOnCheckedChangeListener(new CategoryCheckListener(this, cb));
        }

    }

    /**
     * Counts across all six switches, so the result ranges from 0 to 6.
     */
    final int countChecked() {
        int checkedCount = 0;
        for (SwitchCompat cb : this.checkboxes) {
            if (cb.isChecked()) {
                ++checkedCount;
            }
        }
        return checkedCount;
    }
	
}
