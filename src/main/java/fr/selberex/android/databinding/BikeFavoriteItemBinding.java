/*
 * Inflates or binds the bike_favorite_item layout, whose root is a CardView, and exposes a title,
 * two count text views and a separator as public final fields. Both inflate overloads end in bind,
 * which checks four ids in a fixed order and throws with the first missing id's name. A successful
 * bind guarantees all four fields are non-null.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BikeFavoriteItemBinding implements ViewBinding {
    /**
     * Root of the layout, kept as a CardView; bind fails with ClassCastException if the root is of
     * any other type.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Text view with id bike_title.
     */
    @NonNull
    public final TextView bikeTitle;

    /**
     * Text view with id bikes_left; the same id name is also looked up by the bike_item binding,
     * each under its own root.
     */
    @NonNull
    public final TextView bikesLeft;

    /**
     * Text view with id places_left; non-null after bind.
     */
    @NonNull
    public final TextView placesLeft;

    /**
     * Accepted as any View type; only its presence under the root is checked.
     */
    @NonNull
    public final View subitemSeparator;

    private BikeFavoriteItemBinding(@NonNull CardView rootView, @NonNull TextView bikeTitle,
            @NonNull TextView bikesLeft, @NonNull TextView placesLeft, @NonNull View subitemSeparator) {
        this.rootView = rootView;
        this.bikeTitle = bikeTitle;
        this.bikesLeft = bikesLeft;
        this.placesLeft = placesLeft;
        this.subitemSeparator = subitemSeparator;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BikeFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BikeFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while leaving attachToRoot false lets the root's layout params suit
        // the parent while the call still returns the CardView itself.
        View root = inflater.inflate(fr.selberex.android.R.layout.bike_favorite_item, parent, false);
        // Only when attaching is requested is the parent dereferenced, so null is fine with
        // attachToParent false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks bike_title, bikes_left, places_left and subitem_separator in that order, stopping at
     * the first absent one.
     */
    @NonNull
    public static BikeFavoriteItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = fr.selberex.android.R.id.bike_title;
            TextView bikeTitle = ViewBindings.findChildViewById(rootView, id);
            if (bikeTitle == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.bikes_left;
            TextView bikesLeft = ViewBindings.findChildViewById(rootView, id);
            if (bikesLeft == null) {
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

            return new BikeFavoriteItemBinding((CardView) rootView, bikeTitle, bikesLeft, placesLeft,
                    subitemSeparator);
        }
        // For example, a tree lacking places_left fails after two successful lookups, with id set
        // to places_left and its full resource name put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
