/*
 * Draws a horizontal row of equally wide text segments that acts as a single-choice selector.
 * addSegment creates a TextView and styles it, then adds it to both the segments list and the
 * layout. Clicks or setSelectedItem mark at most one segment selected and restyle every segment.
 * Style means a text color set by selection state and a left, center or right background set by
 * position. Only clicks report the chosen index to the listener; setSelectedItem does not call it.
 */
package fr.selberex.android.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.selberex.android.R;
import fr.selberex.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SegmentedController extends LinearLayout {

    /**
     * Order matches the child order of this layout, and updateSegmentStyle relies on the child
     * index and the list index being the same.
     */
    private final List<TextView> segments;
    private final Context context;
    int leftBackground = R.drawable.segmented_controller_background_left;
    int centerBackground = R.drawable.segmented_controller_background;
    int rightBackground = R.drawable.segmented_controller_background_right;
    /**
     * Read when the view is built; field initializers run after the LinearLayout constructor, so
     * getResources() is available here.
     */
    int selectedTextColor = getResources().getColor(R.color.lighter_gray);
    int unselectedTextColor = getResources().getColor(R.color.light_black);
    ItemClickListener listener;

    /**
     * Height in dp, converted to pixels in addSegment; the text size is in sp, the unit
     * setTextSize(float) uses.
     */
    private int segmentHeight = 32;
    private int segmentTextSize = 14;

    public SegmentedController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.segments = new ArrayList<>();
    }

    private void onSegmentClick(View view) {
        TextView clickedTextView = (TextView) view;

        for (TextView segment : segments) {
            // TextView inherits reference equality, so only the clicked view stays selected.
            segment.setSelected(segment.equals(clickedTextView));
            updateSegmentStyle(segment);
        }
        if (listener != null) {
            // The index is the segment's position in the list, starting at 0.
            listener.onSegmentSelected(segments.indexOf(clickedTextView));
        }
    }

    private OnClickListener createClickListener() {
        return view -> onSegmentClick(view);
    }

    private void updateSegmentStyle(TextView segment) {
        int id = indexOfChild(segment);
        // indexOfChild returns -1 while addSegment is still styling a segment it has not yet
        // added, which picks the branch for a new last segment.
        if (id == -1) {
            // Segment not yet added: it becomes the last one, the previous last turns into a center segment
            segment.setTextColor((segment.isSelected()) ? selectedTextColor : unselectedTextColor);
            if (segments.size() == 0) {
                segment.setBackgroundResource(leftBackground);
            } else {
                // Adding a third segment sees size 2 and turns the second from right to center.
                // Adding the second sees size 1, so the first keeps its left background.
                if (segments.size() > 1) {
                    segments.get(segments.size() - 1).setBackgroundResource(centerBackground);
                }
                segment.setBackgroundResource(rightBackground);
            }
        } else {
            boolean isFirst = (id == 0);
            // A lone segment is both first and last; the first test wins, so it gets the left
            // background.
            boolean isLast = (id == segments.size() - 1);

            int backgroundDrawable = isFirst ? leftBackground : isLast ? rightBackground : centerBackground;

            segment.setTextColor(segment.isSelected() ? selectedTextColor : unselectedTextColor);
            segment.setBackgroundResource(backgroundDrawable);
        }
    }

    public void addSegment(String segmentTitle, boolean isSegmentSelected, Object tag) {
        TextView segment = new TextView(context);
        // Width 0 with weight 1 shares the row's width equally among all segments.
        segment.setLayoutParams(new LinearLayout.LayoutParams(0, Utils.dpToPx(context, segmentHeight), 1f));
        segment.setTag(tag);
        segment.setGravity(Gravity.CENTER);
        segment.setTextSize(segmentTextSize);
        segment.setEllipsize(TextUtils.TruncateAt.END);
        segment.setText(segmentTitle);
        segment.setLines(1);
        segment.setSelected(isSegmentSelected);
        segment.setOnClickListener(createClickListener());
        segment.setContentDescription(segmentTitle);
        // Must run before the segment is added to the list and the layout, because the new-segment
        // branch counts the existing segments.
        updateSegmentStyle(segment);

        this.segments.add(segment);
        addView(segment);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the segment at index id and clears the rest; an id outside 0..size-1 leaves none
     * selected.
     */
    public void setSelectedItem(int id) {
        for (TextView segment : this.segments) {
            segment.setSelected(this.segments.indexOf(segment) == id);
            updateSegmentStyle(segment);
        }
    }

    public interface ItemClickListener {
        /**
         * Receives the boxed index of the clicked segment.
         */
        void onSegmentSelected(Integer id);
    }

}
