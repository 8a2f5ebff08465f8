/*
 * Inflates or binds the alert_favorite_item layout and exposes its text, icon and separator views
 * as public final fields. bind requires those three ids under the root, in that order, and throws
 * with the name of the first one missing. Each instance wraps one inflated tree, so inflating the
 * layout again yields a separate binding with its own views.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertFavoriteItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Text view with id alert_favorite_tv; non-null once bind returns.
     */
    @NonNull
    public final TextView alertFavoriteTv;

    /**
     * Image view with id alert_icon; a view with that id of another type causes ClassCastException
     * during bind.
     */
    @NonNull
    public final ImageView alertIcon;

    /**
     * Typed as plain View, so any view type with id subitem_separator is accepted.
     */
    @NonNull
    public final View subitemSeparator;

    private AlertFavoriteItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertFavoriteTv,
            @NonNull ImageView alertIcon, @NonNull View subitemSeparator) {
        this.rootView = rootView;
        this.alertFavoriteTv = alertFavoriteTv;
        this.alertIcon = alertIcon;
        this.subitemSeparator = subitemSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout's root is returned because attachToRoot is false; attaching, when asked, is
        // done with addView so bind still receives that root.
        View root = inflater.inflate(fr.selberex.android.R.layout.alert_favorite_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is text, icon, separator; a tree lacking only the separator passes the first
     * two checks and then reports subitem_separator.
     */
    @NonNull
    public static AlertFavoriteItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = fr.selberex.android.R.id.alert_favorite_tv;
            TextView alertFavoriteTv = ViewBindings.findChildViewById(rootView, id);
            if (alertFavoriteTv == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.alert_icon;
            ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
            if (alertIcon == null) {
                break missingId;
            }

            // The subitem_separator id is shared with other layouts, so the lookup stays scoped to
            // this root and does not reach views outside it.
            id = fr.selberex.android.R.id.subitem_separator;
            View subitemSeparator = ViewBindings.findChildViewById(rootView, id);
            if (subitemSeparator == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; all three children are known non-null at this
            // point.
            return new AlertFavoriteItemBinding((ConstraintLayout) rootView, alertFavoriteTv, alertIcon,
                    subitemSeparator);
        }
        // id still holds the failing lookup, so the message names exactly one missing view, the
        // first in order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
