/*
 * Inflates or binds the bike_item layout, a ConstraintLayout holding a bike station's name, info
 * texts, counts, favorite icons, two MotionLayouts and top and bottom cells. Both inflate
 * overloads end in bind, which requires fifteen ids in a fixed order and throws on the first one
 * missing. Twelve of those views are exposed as public final fields, each guaranteed non-null once
 * bind returns.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BikeItemBinding implements ViewBinding {
    /**
     * Root ConstraintLayout of the item; bind casts the given view to it only after all child
     * lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Image view with id add_bike_favorite; kept separate from favoriteIv, which has its own id.
     */
    @NonNull
    public final ImageView addBikeFavorite;

    @NonNull
    public final ImageView arrowDown;

    /**
     * Motion container with id arrow_motion; typed as MotionLayout, so a plain ConstraintLayout
     * with this id fails the cast during bind.
     */
    @NonNull
    public final MotionLayout arrowMotion;

    /**
     * Second motion container, with id bike_motion, checked after arrow_motion.
     */
    @NonNull
    public final MotionLayout bikeMotion;

    /**
     * Text view with id bikes_left.
     */
    @NonNull
    public final TextView bikesLeft;

    /**
     * Text view with id bikestation_infos.
     */
    @NonNull
    public final TextView bikestationInfos;

    /**
     * Text view with id bikestation_name.
     */
    @NonNull
    public final TextView bikestationName;

    /**
     * Text view with id content_name_tv.
     */
    @NonNull
    public final TextView contentNameTv;

    @NonNull
    public final ImageView favoriteIv;

    /**
     * Text view with id more_info.
     */
    @NonNull
    public final TextView moreInfo;

    @NonNull
    public final TextView placesLeft;

    /**
     * Linear layout with id top_cell.
     */
    @NonNull
    public final LinearLayout topCell;

    /**
     * Takes all fifteen looked-up views plus the root, in the same order bind finds them; twelve
     * are stored as fields.
     */
    private BikeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addBikeFavorite,
            @NonNull ImageView arrowDown, @NonNull MotionLayout arrowMotion, @NonNull MotionLayout bikeMotion,
            @NonNull TextView bikesLeft, @NonNull TextView bikestationInfos, @NonNull TextView bikestationName,
            @NonNull LinearLayout bottomCell, @NonNull TextView contentAddressTv, @NonNull TextView contentNameTv,
            @NonNull ImageView favoriteIv, @NonNull TextView moreInfo, @NonNull TextView placesLeft,
            @NonNull View subitemSeparator, @NonNull LinearLayout topCell) {
        this.rootView = rootView;
        this.addBikeFavorite = addBikeFavorite;
        this.arrowDown = arrowDown;
        this.arrowMotion = arrowMotion;
        this.bikeMotion = bikeMotion;
        this.bikesLeft = bikesLeft;
        this.bikestationInfos = bikestationInfos;
        this.bikestationName = bikestationName;
        this.contentNameTv = contentNameTv;
        this.favoriteIv = favoriteIv;
        this.moreInfo = moreInfo;
        this.placesLeft = placesLeft;
        this.topCell = topCell;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BikeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The item's root is returned rather than the parent, since attachToRoot is false.
        View root = inflater.inflate(fr.selberex.android.R.layout.bike_item, parent, false);
        // With attachToParent false, a given parent serves only to build layout params, which
        // suits list rows that the list itself attaches later.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks fifteen ids alphabetically, from add_bike_favorite to top_cell, and stops at the first
     * absent one; the root must be a ConstraintLayout.
     */
    @NonNull
    public static BikeItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = fr.selberex.android.R.id.add_bike_favorite;
            ImageView addBikeFavorite = ViewBindings.findChildViewById(rootView, id);
            if (addBikeFavorite == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.arrow_down;
            ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowDown == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.arrow_motion;
            // The lookup result is cast to MotionLayout on assignment, so a wrong view type
            // surfaces as ClassCastException instead of the missing-view message.
            MotionLayout arrowMotion = ViewBindings.findChildViewById(rootView, id);
            if (arrowMotion == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.bike_motion;
            MotionLayout bikeMotion = ViewBindings.findChildViewById(rootView, id);
            if (bikeMotion == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.bikes_left;
            TextView bikesLeft = ViewBindings.findChildViewById(rootView, id);
            if (bikesLeft == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.bikestation_infos;
            TextView bikestationInfos = ViewBindings.findChildViewById(rootView, id);
            if (bikestationInfos == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.bikestation_name;
            TextView bikestationName = ViewBindings.findChildViewById(rootView, id);
            if (bikestationName == null) {
                break missingId;
            }

            // bottom_cell must exist for bind to succeed even though no field holds it; removing
            // it from the layout makes every bind of this item throw.
            id = fr.selberex.android.R.id.bottom_cell;
            LinearLayout bottomCell = ViewBindings.findChildViewById(rootView, id);
            if (bottomCell == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.content_address_tv;
            TextView contentAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (contentAddressTv == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.content_name_tv;
            TextView contentNameTv = ViewBindings.findChildViewById(rootView, id);
            if (contentNameTv == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.favorite_iv;
            ImageView favoriteIv = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIv == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.more_info;
            TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
            if (moreInfo == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.places_left;
            TextView placesLeft = ViewBindings.findChildViewById(rootView, id);
            if (placesLeft == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.subitem_separator;
            View subitemSeparator = ViewBindings.findChildViewById(rootView, id);
            if (subitemSeparator == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.top_cell;
            LinearLayout topCell = ViewBindings.findChildViewById(rootView, id);
            if (topCell == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order; since several
            // arguments share a type, a swap would still compile but assign the wrong view.
            return new BikeItemBinding((ConstraintLayout) rootView, addBikeFavorite, arrowDown, arrowMotion, bikeMotion,
                    bikesLeft, bikestationInfos, bikestationName, bottomCell, contentAddressTv, contentNameTv,
                    favoriteIv, moreInfo, placesLeft, subitemSeparator, topCell);
        }
        // For example, if only top_cell is absent, fourteen lookups succeed first and the message
        // carries the full resource name of top_cell.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
