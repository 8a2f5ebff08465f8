/*
 * Draws the header ribbon for a selected transit line: its colors, mode icon, line badge, optional
 * destination button and close button. Taps on the ribbon are forwarded to the hosting
 * MainActivity. The constructor inflates the layout and wires three click listeners. setLine
 * recolors everything from the line's color strings and enables the destination button by counting
 * the line's variants. setDestinationButtonEnabled reads lineColor and textColor, so setLine
 * stores them before calling it.
 */
package fr.selberex.android.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.selberex.android.R;
import fr.selberex.android.activity.MainActivity;
import fr.selberex.android.database.LineVariantLoader;
import fr.selberex.android.entities.LineInfo;
import fr.selberex.android.entities.LineInfo2;
import fr.selberex.android.utils.AppUtils;
import fr.selberex.android.utils.ColorRes;

import java.util.List;

public class LineRibbonView extends RelativeLayout {

    LineInfo2 line;
    LineVariantLoader routeRepository;

    LinearLayout ribbonView;
    ImageView backArrow;
    ImageView transportModeView;
    LinearLayout lineViewContainer;
    RelativeLayout destinationButtonContainer;
    TextView destinationLabel;
    ImageView changeDirectionButton;
    RelativeLayout closeButtonContainer;
    ImageView closeButtonImageView;

    int textColor;
    int lineColor;

    private LayoutInflater inflater;
    private Context context;

    /**
     * Inflating with attachToRoot true places the layout inside this view, which is why the
     * findViewById calls below find its children.
     */
    public LineRibbonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        routeRepository = new LineVariantLoader();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.line_ribbon_view, this, true);

        ribbonView = (LinearLayout) findViewById(R.id.ribbonView);
        backArrow = (ImageView) findViewById(R.id.back_arrow);
        transportModeView = (ImageView) findViewById(R.id.transportModeView);
        lineViewContainer = (LinearLayout) findViewById(R.id.lineViewContainer);
        destinationButtonContainer = (RelativeLayout) findViewById(R.id.destinationButtonContainer);
        destinationLabel = (TextView) findViewById(R.id.destinationLabel);
        changeDirectionButton = (ImageView) findViewById(R.id.changeDirectionButton);
        closeButtonContainer = (RelativeLayout) findViewById(R.id.closeButtonContainer);
        closeButtonImageView = (ImageView) findViewById(R.id.closeButtonImageView);

        destinationButtonContainer.setOnClickListener(new DestinationClickListener(this));

        backArrow.setOnClickListener(new BackArrowClickListener(this));

        closeButtonContainer.setOnClickListener(new CloseClickListener(this));
    }

    /**
    *   @param destinationName if null, doesn't display destination button
    * */
    public void setLine(LineInfo2 line, String destinationName) {
        // A null line is ignored, and the ribbon keeps whatever it showed before.
        if(line == null)
            return;

        this.line = line;
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse; both
        // values are reused for the button styling and the badge stroke.
        lineColor = Color.parseColor(line.getColor());
        textColor = Color.parseColor(line.getTextColor());

        //set ribbonView background color
        ribbonView.setBackgroundColor(lineColor);

        // set destination label text color
        destinationLabel.setTextColor(textColor);

        // set destination text
        setDestinationText(destinationName);

        // set destination button enabled if there are multiple destinations
        if(destinationName != null) {
            // Only checked when a destination is shown; a null destination hides the button and
            // leaves its styling as it was. Two or more variants enable the button, while one
            // variant or none disables it.
            List<LineInfo> variantes = routeRepository.getVariants(line.getLineId());
            setDestinationButtonEnabled(variantes != null && variantes.size() > 1);
        }

        // set back arrow, changeDirection button, close button and transport icon color accordingly to the text color
        if(line.getTextColor().equals("#000000")) {
            // The strings are compared exactly, so only "#000000" selects the black icons;
            // "#FF000000" parses to the same black but gets the white set.
            changeDirectionButton.setImageResource(R.drawable.change_direction_button_black);
            backArrow.setImageResource(R.drawable.ic_back_arrow_black);
            transportModeView.setImageDrawable(AppUtils.getTransportModeIcon(context, line.getTransportMode(), ColorRes.black));
            closeButtonImageView.setImageResource(R.drawable.ic_close_black_border);
        }
        else {
            changeDirectionButton.setImageResource(R.drawable.change_direction_button_white);
            backArrow.setImageResource(R.drawable.ic_back_arrow_white);
            transportModeView.setImageDrawable(AppUtils.getTransportModeIcon(context, line.getTransportMode(), ColorRes.white));
            closeButtonImageView.setImageResource(R.drawable.ic_close_black_borderless);
        }

        // set line view and with proper colors
        LinearLayout lineView = (LinearLayout) AppUtils.createLineView(line.getLineId(),
                line.getColor(),
                line.getTextColor(),
                context,
                true,
                false);

        // set line view border to color text instead of background color
        GradientDrawable lID = (GradientDrawable) lineView.findViewById(R.id.lineID).getBackground();
        // When the badge view has no background, the rounded drawable is set and read back so
        // there is a GradientDrawable to restyle.
        if(lID == null) {
            // without a background, the rounded background drawable needs to be set
            lineView.findViewById(R.id.lineID).setBackgroundResource(R.drawable.image_view_rounded_background);
            lID = (GradientDrawable) lineView.findViewById(R.id.lineID).getBackground();
        }
        // mutate gives this badge its own drawable state, so the stroke and fill below do not
        // change other views that use the same resource.
        lID  = (GradientDrawable) lID.mutate();
        // The badge becomes a 1 dp outline in the text color with a transparent fill.
        lID.setStroke(AppUtils.dpToPx(context, 1), textColor);
        lID.setColor(context.getResources().getColor(android.R.color.transparent));

        // Add line view to parent view
        lineViewContainer.removeAllViews();
        // Clearing first keeps exactly one badge when setLine runs again.
        lineViewContainer.addView(lineView);

        // set close button background color
        GradientDrawable cI = (GradientDrawable) closeButtonContainer.getBackground();
        // The close button background is mutated the same way before being filled with the line
        // color.
        cI = (GradientDrawable) cI.mutate();
        cI.setColor(lineColor);
    }

    /**
     * Disabling makes the button background transparent, hides the direction icon and gives the
     * label a 5 dp right margin. Enabling restores the button drawable, shows the icon and widens
     * that margin by the icon's layout width so the label does not run under it.
     */
    private void setDestinationButtonEnabled(Boolean enabled) {

        if(!enabled) {
            destinationButtonContainer.setBackgroundResource(android.R.color.transparent);
            changeDirectionButton.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) destinationLabel.getLayoutParams()).rightMargin = AppUtils.dpToPx(context, 5);
        }
        else {
            destinationButtonContainer.setBackgroundResource(R.drawable.schedules_direction_button_background);
            changeDirectionButton.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) destinationLabel.getLayoutParams()).rightMargin = AppUtils.dpToPx(context, 5) + changeDirectionButton.getLayoutParams().width;
            // Each RGB channel at 60 percent, see darkenColor.
            int darkerLineColor = darkenColor(lineColor, 0.6f);

            // From API 21 the button drawable is a RippleDrawable: its ripple takes the darker
            // color, and its layer with id background gets the 1 dp text-color stroke.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RippleDrawable pendingBackground = (RippleDrawable) destinationButtonContainer.getBackground();
                pendingBackground = (RippleDrawable) pendingBackground.mutate();
                pendingBackground.setColor(ColorStateList.valueOf(darkerLineColor));
                GradientDrawable pendingBG = (GradientDrawable) pendingBackground.findDrawableByLayerId(R.id.background);
                pendingBG.setStroke(AppUtils.dpToPx(context, 1), textColor);
            }
            else {
                // Before API 21 it is a StateListDrawable; mutate runs before the constant state
                // is read so that editing its children does not affect other users of the
                // resource.
                StateListDrawable pendingBG = (StateListDrawable) destinationButtonContainer.getBackground();
                pendingBG = (StateListDrawable) pendingBG.mutate();
                DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) pendingBG.getConstantState();
                Drawable[] children = drawableContainerState.getChildren();
                // The first two state children are taken as the selected and pressed backgrounds;
                // only the selected one is refilled, and both get the stroke.
                GradientDrawable pendingSelectedBG = (GradientDrawable) children[0];
                GradientDrawable pendingPressedBG = (GradientDrawable) children[1];

                // set pending chip selected background
                pendingSelectedBG.setColor(darkerLineColor);
                pendingSelectedBG.setStroke(AppUtils.dpToPx(context, 1), textColor);
                pendingPressedBG.setStroke(AppUtils.dpToPx(context, 1), textColor);
            }
        }
    }

    /**
     * These three callbacks cast the context to MainActivity, so the view must be created with a
     * MainActivity context or they throw ClassCastException; this one asks the activity to select
     * the next variant.
     */
    final void openDestinationMenu() {
        ((MainActivity) context).selectNextVariant();
    }

    final void openLineSchedule() {
        ((MainActivity) context).openPendingScreen();
    }

    final void closeRibbon() {
        ((MainActivity) context).dismissLine();
    }

    /**
     * Null hides the whole destination button. Otherwise the label is the line_going_to string, a
     * space and the name, so a name X shows as that string followed by " X", and the button is
     * made visible.
     */
    public void setDestinationText(String destinationText) {
        if(destinationText == null)
            destinationButtonContainer.setVisibility(View.GONE);
        else {
            destinationText = context.getString(R.string.line_going_to) + " " + destinationText;
            destinationLabel.setText(destinationText);
            destinationButtonContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scales each RGB channel by ratio and truncates, keeping alpha. Example with ratio 0.6: red
     * 51, green 102 and blue 204 become 30, 61 and 122 (from 30.6, 61.2 and 122.4). The clamp at 0
     * only matters for a negative ratio.
     */
    public static int darkenColor(int color, float ratio) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        r = Math.max((int) (r * ratio), 0);
        g = Math.max((int) (g * ratio), 0);
        b = Math.max((int) (b * ratio), 0);
        return Color.argb(a, r, g, b);
    }
}
