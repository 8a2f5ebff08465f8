/*
 * Auto-complete field that offers suggestions as soon as it gains focus, even when empty, and lets
 * back close the keyboard and drop focus.
 */
package fr.selberex.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView{

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the release of the back key is handled here, and returning true consumes it instead of
     * passing it on.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // detect back button pressed while keyboard is shown
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
        {
            // hide keyboard
            InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(getWindowToken(), 0);
            // discard focus
            clearFocus();

            // action handled
            return true;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {

        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Filtering the current text on focus gain brings up suggestions without any typing.
        if (focused)
            performFiltering(getText(), 0);
    }

    @Override
    public boolean enoughToFilter() {
        // Always true, so even empty text passes the threshold and gets filtered.
        return true;
    }
}
