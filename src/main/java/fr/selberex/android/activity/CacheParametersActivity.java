/*
 * Lets the user view and edit the tile cache settings: whether the cache is on, and its maximum
 * size. At creation it reads the enabled flag and the size from CacheSettings into working fields,
 * and keeps copies of the starting values. It binds the working values to a switch and a seek bar
 * that moves in steps. Edits stay in the fields until onPause calls saveSettings, which writes
 * only the values that differ from what is stored. Pressing back returns a result flag only when
 * the enabled state differs from its starting value.
 */
package fr.selberex.android.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import fr.selberex.android.R;
import fr.selberex.android.utils.CacheSettings;

public class CacheParametersActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    SharedPreferences prefs;

    SwitchCompat cacheSwitch;
    AppCompatSeekBar sizeSlider;
    TextView usedSpaceText;
    TextView maxSizeText;
    Button clearButton;
    TextView stateLabel;
    LinearLayout parametersLayout;
    LinearLayout toggleRow;

    int cacheSize;
    int initialCacheSize;
    Boolean cacheEnabled;
    Boolean initialCacheEnabled;
    /**
     * Each slider position stands for this many units of size, so 100 / 5 gives 20 positions and
     * progress 7 means 35.
     */
    int sizeStep = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cache_parameters);

        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);

        // Values
        cacheEnabled        = CacheSettings.isCacheEnabled(this.context);
        // The starting copies are kept so onBackPressed can tell whether the enabled state changed
        // during this visit.
        initialCacheEnabled = cacheEnabled;
        cacheSize           = CacheSettings.getCacheSize(this.context);
        initialCacheSize    = cacheSize;

        // Update usedCacheSize in controller
        CacheSettings.updateUsedCacheSize(this.context, true);

        // Common init
        initViews();
        // initViews must run first, because initToggle, initSizeSlider and
        // updateParametersVisibility use the views it assigns.
        initToggle();
        initSizeSlider();
        updateParametersVisibility();
    }

    @Override
    public void onBackPressed() {
        // Only a change of the enabled state adds the reload extra; a size change alone sends no
        // result.
        if(cacheEnabled != initialCacheEnabled) {
            Intent mapIntent = new Intent(this.context, MainActivity.class);
            mapIntent.putExtra("shouldReloadMapOverlay", true);
            setResult(RESULT_OK, mapIntent);
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // Settings are saved every time the activity leaves the foreground, not only when back is
        // pressed.
        saveSettings();
        super.onPause();
    }

    protected void initViews() {
        // Cache switch/toggle
        cacheSwitch = (SwitchCompat) findViewById(R.id.cache_toggle_switch);

        // Cache size slider
        sizeSlider      = (AppCompatSeekBar) findViewById(R.id.cache_size_slider);

        // Cache used space
        usedSpaceText   = (TextView) findViewById(R.id.cache_used_space);
        maxSizeText     = (TextView) findViewById(R.id.cache_max_selected_size);

        // Cache Clear button
        clearButton     = (Button) findViewById(R.id.cache_clear_button);

        // Others
        parametersLayout    = (LinearLayout) findViewById(R.id.cache_parameters_layout);
        toggleRow           = (LinearLayout) findViewById(R.id.cache_toggle_row);
        stateLabel          = (TextView) findViewById(R.id.cache_state_label);

        // The used space is read once here, and nothing in this class refreshes it.
        usedSpaceText.setText(CacheSettings.getUsedSpace(this.context));

        clearButton.setOnClickListener(new ClearCacheClickListener(this));
    }

    protected void initToggle() {
        // Init switch/toggle
        cacheSwitch.setChecked(cacheEnabled);

        // Init cache status label
        stateLabel.setText(cacheEnabled ? R.string.tile_cache_enabled:R.string.tile_cache_disabled);

        toggleRow.setOnClickListener(new ToggleRowClickListener(this));
        cacheSwitch.setOnCheckedChangeListener(new CacheToggleListener(this));
    }

    protected void initSizeSlider() {
        sizeSlider.setMax( 100/sizeStep );
        // Integer division rounds down, so a stored size of 23 sets progress 4, while the label
        // below still shows 23 until the slider moves.
        sizeSlider.setProgress( cacheSize/sizeStep );
        sizeSlider.setOnSeekBarChangeListener( this );
        maxSizeText.setText( String.valueOf(cacheSize).concat(" Mo") );
    }

    protected void saveSettings() {
        // The check is against the stored value, not the starting copy, so a setting that was
        // already written is not written again.
        if(cacheEnabled.booleanValue() != CacheSettings.isCacheEnabled(this.context)) {
            CacheSettings.setCacheEnabled(this.context, cacheEnabled);
            // Turning the cache off also clears it; turning it on writes only the flag.
            if(cacheEnabled == false) {
                CacheSettings.clearCache(this.context);
            }
        }

        if(cacheSize != CacheSettings.getCacheSize(this.context)) {
            CacheSettings.setCacheSize(this.context, cacheSize);
            // The used size is computed again with the same true argument as in onCreate, after
            // the new limit is stored.
            CacheSettings.updateUsedCacheSize(this.context, true);
        }
    }

    protected void updateParametersVisibility() {
        if(cacheEnabled && (parametersLayout.getVisibility() != View.VISIBLE)) {
            // View.animate() needs API 12 (HONEYCOMB_MR1), so older devices switch the visibility
            // at once without a fade.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                parametersLayout
                        .animate()
                        .alpha(1.0f)
                        .setDuration(300)
                        .setListener(new ShowAnimationListener(this));
            } else {
                parametersLayout.setVisibility(View.VISIBLE);
            }
        }else if (cacheEnabled==false && (parametersLayout.getVisibility() != View.GONE)) {
            // Hiding fades out in 100 ms, faster than the 300 ms fade-in.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                parametersLayout
                        .animate()
                        .alpha(0.0f)
                        .setDuration(100)
                        .setListener(new HideAnimationListener(this));
            } else {
                parametersLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
        // While dragging, only the label changes, so progress 12 shows 60 and the working size
        // stays as it was.
        maxSizeText.setText( String.valueOf(progress*sizeStep).concat(" Mo") );
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The size is taken only when a touch ends, so progress set from code, as in
        // initSizeSlider, does not change cacheSize.
        cacheSize = seekBar.getProgress() * sizeStep;
    }


}
