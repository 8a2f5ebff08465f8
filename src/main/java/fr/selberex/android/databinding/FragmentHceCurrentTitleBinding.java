/*
 * Gives typed access to the fragment_hce_current_title layout. It exposes a countdown area (a
 * RelativeLayout, a progress bar and its text), the correspondence and remaining texts, a
 * validation-date text and a time row. bind walks eleven required children in a fixed order and
 * either builds the binding or throws for the first one missing. Four of them (min label,
 * separator, description, validation label) are required but not stored. Both inflate methods end
 * in bind, and getRoot returns the ConstraintLayout root.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentHceCurrentTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout countdownLayout;

    /**
     * Filled from the view whose id is progressbar_countdown; the text next to it comes from
     * progressbar_countdown_tv.
     */
    @NonNull
    public final ProgressBar progressCountdown;

    @NonNull
    public final TextView progressCountdownTv;

    @NonNull
    public final TextView textViewCorrespondence;

    @NonNull
    public final TextView textViewCorrespondenceRemainging;

    @NonNull
    public final TextView textViewValidationDate;

    @NonNull
    public final LinearLayout timeLayout;

    /**
     * Receives all eleven looked-up views. The four not assigned here still had to exist for bind
     * to get this far.
     */
    private FragmentHceCurrentTitleBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout countdownLayout, @NonNull TextView minLabel, @NonNull ProgressBar progressCountdown, @NonNull TextView progressCountdownTv, @NonNull View separator, @NonNull TextView textViewCorrespondence, @NonNull TextView textViewCorrespondenceRemainging, @NonNull TextView textViewDescription, @NonNull TextView textViewValidation, @NonNull TextView textViewValidationDate, @NonNull LinearLayout timeLayout) {
        this.rootView = rootView;
        this.countdownLayout = countdownLayout;
        this.progressCountdown = progressCountdown;
        this.progressCountdownTv = progressCountdownTv;
        this.textViewCorrespondence = textViewCorrespondence;
        this.textViewCorrespondenceRemainging = textViewCorrespondenceRemainging;
        this.textViewValidationDate = textViewValidationDate;
        this.timeLayout = timeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHceCurrentTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's own layout attributes are not turned into layout
        // params until the caller places it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHceCurrentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches on its own here. addView below is the only attach, and it
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_hce_current_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHceCurrentTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null from any lookup breaks out of this block past the return. id keeps the value of
        // that lookup for the message, and the remaining children are not searched.
        missingId: {
            id = R.id.countdown_layout;
            RelativeLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (countdownLayout == null) {
                break missingId;
            }

            id = R.id.min_label;
            TextView minLabel = ViewBindings.findChildViewById(rootView, id);
            if (minLabel == null) {
                break missingId;
            }

            id = R.id.progressbar_countdown;
            ProgressBar progressCountdown = ViewBindings.findChildViewById(rootView, id);
            if (progressCountdown == null) {
                break missingId;
            }

            id = R.id.progressbar_countdown_tv;
            TextView progressCountdownTv = ViewBindings.findChildViewById(rootView, id);
            if (progressCountdownTv == null) {
                break missingId;
            }

            // The separator is looked up as a plain View, so a view of any type with this id
            // satisfies the check.
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.textView_correspondence;
            TextView textViewCorrespondence = ViewBindings.findChildViewById(rootView, id);
            if (textViewCorrespondence == null) {
                break missingId;
            }

            id = R.id.textView_correspondence_remainging;
            TextView textViewCorrespondenceRemainging = ViewBindings.findChildViewById(rootView, id);
            if (textViewCorrespondenceRemainging == null) {
                break missingId;
            }

            id = R.id.textView_description;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.textView_validation;
            TextView textViewValidation = ViewBindings.findChildViewById(rootView, id);
            if (textViewValidation == null) {
                break missingId;
            }

            id = R.id.textView_validation_date;
            TextView textViewValidationDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewValidationDate == null) {
                break missingId;
            }

            id = R.id.time_layout;
            LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null. For any other root type,
            // the ConstraintLayout cast fails with ClassCastException.
            return new FragmentHceCurrentTitleBinding((ConstraintLayout) rootView, countdownLayout,
                    minLabel, progressCountdown, progressCountdownTv, separator,
                    textViewCorrespondence, textViewCorrespondenceRemainging, textViewDescription,
                    textViewValidation, textViewValidationDate, timeLayout);
        }
        // Example: a layout lacking time_layout passes the first ten lookups, so id equals
        // R.id.time_layout here and the exception text ends with id/time_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
