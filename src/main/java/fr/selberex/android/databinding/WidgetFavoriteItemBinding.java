/*
 * Binds the widget_favorite_item layout, whose LinearLayout root holds labels, line and transport
 * images, two time fields, a progress bar and a warning picture. Both inflate overloads end in
 * bind, and bind can also be called directly on a view inflated elsewhere. bind looks up each
 * required child in a fixed order and builds the binding only when all of them are present.
 * Otherwise it throws, naming the first missing id. getRoot hands back the root view that bind
 * received.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetFavoriteItemBinding implements ViewBinding {

    /**
     * Root of the inflated hierarchy and the view returned by getRoot; bind casts it to
     * LinearLayout, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that each child
     * argument was found before calling this.
     */
    private WidgetFavoriteItemBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView destinationLabel,
                                      @NonNull ImageView favoriteArrow,
                                      @NonNull ImageView lineImageView,
                                      @NonNull TextView lineTextView,
                                      @NonNull ImageView lineTextViewBackground,
                                      @NonNull ProgressBar progressBar,
                                      @NonNull TextView stopLabel,
                                      @NonNull TextView time1,
                                      @NonNull TextView time2,
                                      @NonNull LinearLayout timeView,
                                      @NonNull ImageView transportModeView,
                                      @NonNull LinearLayout widgetFavoriteItem,
                                      @NonNull ImageView widgetPictoWarning) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent
        // without adding the view; attaching with true would make inflate return parent instead,
        // and bind would then search the wrong root.
        View root = inflater.inflate(R.layout.widget_favorite_item, parent, false);
        if (attachToParent) {
            // Runs only when the caller asked to attach, so parent must be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetFavoriteItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Labeled block: a failed lookup breaks out to the error path below, while full success
        // returns from inside, so the code after the block runs only when a view is missing.
        missingId:
        {
            id = R.id.destinationLabel;
            // findChildViewById searches below rootView and returns null when no view has this id;
            // the cast assumes the view at that id is a TextView.
            TextView destinationLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.destinationLabel);
            if (destinationLabel == null) {
                break missingId;
            }

            id = R.id.favorite_arrow;
            ImageView favoriteArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.favorite_arrow);
            if (favoriteArrow == null) {
                break missingId;
            }

            id = R.id.lineImageView;
            ImageView lineImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lineImageView);
            if (lineImageView == null) {
                break missingId;
            }

            id = R.id.lineTextView;
            TextView lineTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.lineTextView);
            if (lineTextView == null) {
                break missingId;
            }

            id = R.id.lineTextViewBackground;
            ImageView lineTextViewBackground =
                    (ImageView) ViewBindings.findChildViewById(rootView, R.id.lineTextViewBackground);
            if (lineTextViewBackground == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.stopLabel;
            TextView stopLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.stopLabel);
            if (stopLabel == null) {
                break missingId;
            }

            id = R.id.time1;
            TextView time1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.time1);
            if (time1 == null) {
                break missingId;
            }

            id = R.id.time2;
            TextView time2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.time2);
            if (time2 == null) {
                break missingId;
            }

            id = R.id.timeView;
            LinearLayout timeView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.timeView);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.transportModeView;
            ImageView transportModeView =
                    (ImageView) ViewBindings.findChildViewById(rootView, R.id.transportModeView);
            if (transportModeView == null) {
                break missingId;
            }

            // The root itself is used as widgetFavoriteItem rather than being looked up, so no id
            // is recorded for it; a root that is not a LinearLayout throws ClassCastException
            // here, before the warning picture is checked.
            LinearLayout widgetFavoriteItem = (LinearLayout) rootView;

            id = R.id.widget_picto_warning;
            ImageView widgetPictoWarning = (ImageView) ViewBindings.findChildViewById(rootView, R.id.widget_picto_warning);
            if (widgetPictoWarning == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeeded; rootView is passed both as the root
            // and as widgetFavoriteItem.
            return new WidgetFavoriteItemBinding((LinearLayout) rootView, destinationLabel,
                    favoriteArrow, lineImageView, lineTextView, lineTextViewBackground,
                    progressBar, stopLabel, time1, time2,
                    timeView, transportModeView, widgetFavoriteItem, widgetPictoWarning);
        }
        // id holds the first failing lookup: if time1 is found but time2 is not, id is R.id.time2,
        // and getResourceName turns it into its full package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
