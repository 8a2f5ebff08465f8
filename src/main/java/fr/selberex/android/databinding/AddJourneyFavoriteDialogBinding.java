/*
 * Inflates or binds the add_journey_favorite_dialog layout and exposes its button text and its
 * EditText as public final fields. Both inflate overloads end in bind, which requires the two ids
 * in order and throws on the first one missing. Callers read the fields after bind succeeds; they
 * are never null.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddJourneyFavoriteDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with id add_journey_fav_btn; typed as a TextView, so any click handling is set on
     * it directly.
     */
    @NonNull
    public final TextView addJourneyFavBtn;

    /**
     * Text entry field of the dialog; its current content is read from the EditText when needed,
     * as the binding keeps no copy.
     */
    @NonNull
    public final EditText addJourneyFavEdittext;

    private AddJourneyFavoriteDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView addJourneyFavBtn,
            @NonNull EditText addJourneyFavEdittext) {
        this.rootView = rootView;
        this.addJourneyFavBtn = addJourneyFavBtn;
        this.addJourneyFavEdittext = addJourneyFavEdittext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddJourneyFavoriteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddJourneyFavoriteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given but attachToParent false, the parent shapes the root's layout params
        // while the root stays detached.
        View root = inflater.inflate(fr.selberex.android.R.layout.add_journey_favorite_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the button first and then the EditText; if both are missing, only add_journey_fav_btn
     * appears in the exception.
     */
    @NonNull
    public static AddJourneyFavoriteDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = fr.selberex.android.R.id.add_journey_fav_btn;
            TextView addJourneyFavBtn = ViewBindings.findChildViewById(rootView, id);
            if (addJourneyFavBtn == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.add_journey_fav_edittext;
            EditText addJourneyFavEdittext = ViewBindings.findChildViewById(rootView, id);
            if (addJourneyFavEdittext == null) {
                break missingId;
            }

            // Both lookups succeeded here, so both fields are set non-null; the root must be a
            // LinearLayout for the cast.
            return new AddJourneyFavoriteDialogBinding((LinearLayout) rootView, addJourneyFavBtn,
                    addJourneyFavEdittext);
        }
        // Turns the integer id into its readable resource name so the failure message names the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
