/*
 * Spinner that sets a flag when a click opens its dropdown; only setDropdownShown clears the flag,
 * so the owner must reset it when the dropdown closes.
 */
package fr.selberex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class CategoriesSpinner extends Spinner {

    private boolean dropdownShown = false;

    public CategoriesSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {

        dropdownShown = true;

        return super.performClick();
    }

    public boolean isDropdownShown() {
        return dropdownShown;
    }

    public void setDropdownShown(boolean shown) {
        dropdownShown = shown;
    }
}
