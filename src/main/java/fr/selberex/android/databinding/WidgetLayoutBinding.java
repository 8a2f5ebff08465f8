/*
 * Binds the widget_layout layout, whose FrameLayout root holds a header, a body with a ListView
 * and an empty-state label, refresh controls, a progress bar and distance and favorite labels.
 * Both inflate overloads end in bind, which checks the nine required children in a fixed order. It
 * throws on the first one that is absent and otherwise wraps the root, which getRoot returns.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetLayoutBinding implements ViewBinding {

    /**
     * Root returned by getRoot; bind casts the view it receives to FrameLayout, so another root
     * type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so the only way to get an instance is through bind after every lookup has returned
     * non-null.
     */
    private WidgetLayoutBinding(@NonNull FrameLayout rootView,
                                @NonNull TextView distanceLabel,
                                @NonNull TextView emptyView,
                                @NonNull TextView favoriteLabel,
                                @NonNull ProgressBar progressBar,
                                @NonNull ImageButton refreshButton,
                                @NonNull TextView refreshLabel,
                                @NonNull LinearLayout widgetBody,
                                @NonNull LinearLayout widgetHeader,
                                @NonNull ListView widgetListView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attach is always false here so that inflate returns the layout root itself; attaching is
        // then done by hand when the caller asks for it.
        View root = inflater.inflate(R.layout.widget_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A missing view breaks out of this block to the throw below; when every view is found,
        // the return inside the block is reached and the throw is skipped.
        missingId:
        {
            id = R.id.distance_label;
            TextView distanceLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.distance_label);
            if (distanceLabel == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_view);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.favoriteLabel;
            TextView favoriteLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.favoriteLabel);
            if (favoriteLabel == null) {
                break missingId;
            }

            // The progressBar id is also used in the favorite item layout; the lookup is scoped to
            // rootView, so it finds only this layout's bar.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refreshButton;
            ImageButton refreshButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.refreshButton);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.refreshLabel;
            TextView refreshLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.refreshLabel);
            if (refreshLabel == null) {
                break missingId;
            }

            id = R.id.widgetBody;
            LinearLayout widgetBody = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.widgetBody);
            if (widgetBody == null) {
                break missingId;
            }

            id = R.id.widgetHeader;
            LinearLayout widgetHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.widgetHeader);
            if (widgetHeader == null) {
                break missingId;
            }

            id = R.id.widgetListView;
            ListView widgetListView = (ListView) ViewBindings.findChildViewById(rootView, R.id.widgetListView);
            if (widgetListView == null) {
                break missingId;
            }

            // The cast to FrameLayout happens only after all nine children are found, so a missing
            // child is reported before a wrong root type.
            return new WidgetLayoutBinding((FrameLayout) rootView, distanceLabel, emptyView,
                    favoriteLabel, progressBar, refreshButton, refreshLabel,
                    widgetBody, widgetHeader, widgetListView);
        }
        // For example, if widgetHeader is absent, id was last set to R.id.widgetHeader before the
        // break, and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
