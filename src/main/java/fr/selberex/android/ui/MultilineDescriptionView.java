/*
 * Text view that, whenever its size changes, sets paddings on an attached container and posts a
 * follow-up runnable. setContainer must be called for the padding step; without it, only the
 * runnable is posted.
 */
package fr.selberex.android.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.selberex.android.utils.Utils;

public class MultilineDescriptionView extends TextView {

    private LinearLayout container;
    private boolean indented;

    public MultilineDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContainer(LinearLayout container, boolean indented) {
        this.container = container;
        this.indented = indented;
    }

    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if(container != null) {
            // determines needed left and top paddings
            int leftPadding = Utils.dpToPx(getContext(),indented ? 2 :0);
            int topPadding = Utils.dpToPx(getContext(),indented ? 5 :0);

            // set left and top paddings
            container.setPadding(leftPadding, topPadding, 0, 0);
        }

        // run the follow-up later on the message loop
        Handler mainHandler = new Handler();
        // Posting makes the runnable run after the current size-change callback and layout pass
        // return; new Handler() uses this thread's Looper, which here is the UI thread.
        mainHandler.post(new SizeChangedRunnable(this));
    }
}
