/*
 * Connects the purchase history layout to typed references for its back button, title and
 * RecyclerView. inflate builds the tree from R.layout.fragment_hce_purchase_history and hands its
 * root to bind. bind looks up five ids in order and only then builds the binding. The first
 * missing id ends binding with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentHcePurchaseHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView title;

    /**
     * historyTitle and toolbar are received but not stored. The title field is the view with id
     * hce_payment_details_label, not the one with hce_history_title.
     */
    private FragmentHcePurchaseHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backButton, @NonNull TextView historyTitle,
            @NonNull TextView title, @NonNull ConstraintLayout toolbar,
            @NonNull RecyclerView historyList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
        this.historyList = historyList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHcePurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHcePurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a true attachToParent is carried out by addView and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_hce_purchase_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHcePurchaseHistoryBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out so its id can be reported.
        int id;
        // All five ids are searched before the root is cast to LinearLayout in the constructor
        // call, where a root of another type throws ClassCastException.
        missingId: {
            id = R.id.hce_history_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.hce_history_title;
            TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }

            id = R.id.hce_payment_details_label;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.payment_toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // historyList comes from the view with id recyclerView.
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            return new FragmentHcePurchaseHistoryBinding((LinearLayout) rootView, backButton,
                historyTitle, title, toolbar, historyList);
        }
        // Resolves the int id to its resource name so the message names the missing view; an id
        // with no entry throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
