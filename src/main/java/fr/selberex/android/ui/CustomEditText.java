package fr.selberex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * EditText that reports a back press on an empty field to its listener.
 */
public class CustomEditText extends EditText {

    private CustomEditTextListener listener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomEditTextListener(CustomEditTextListener instance) {
        this.listener = instance;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // detect back button pressed while keyboard is shown
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

            // notify the listener when back is pressed on an empty field
            if (this.getText().length() == 0 && listener!=null)
                listener.onEmptyBackPressed();

            // default action
            return false;
        }

        return super.onKeyPreIme(keyCode, event);
    }
}
