package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * Holds the fragment_rce_loader layout (the card top-up's loader and its success), rooted at a
 * ConstraintLayout: its title, its two progress bars, its success icon and its message.
 */
public final class FragmentRceLoaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView rceLoaderTitle;
    @NonNull
    public final ProgressBar rceLoaderIndeterminateBar;
    @NonNull
    public final ProgressBar rceLoaderDeterminateBar;
    @NonNull
    public final ImageView rceLoaderSuccessIc;
    @NonNull
    public final TextView rceLoaderMessage;

    private FragmentRceLoaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rceLoaderTitle,
            @NonNull ProgressBar rceLoaderIndeterminateBar, @NonNull ProgressBar rceLoaderDeterminateBar,
            @NonNull ImageView rceLoaderSuccessIc, @NonNull TextView rceLoaderMessage) {
        this.rootView = rootView;
        this.rceLoaderTitle = rceLoaderTitle;
        this.rceLoaderIndeterminateBar = rceLoaderIndeterminateBar;
        this.rceLoaderDeterminateBar = rceLoaderDeterminateBar;
        this.rceLoaderSuccessIc = rceLoaderSuccessIc;
        this.rceLoaderMessage = rceLoaderMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRceLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRceLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rce_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRceLoaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rce_loader_title;
            TextView rceLoaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (rceLoaderTitle == null) {
                break missingId;
            }
            id = R.id.rce_loader_indeterminate_bar;
            ProgressBar rceLoaderIndeterminateBar = ViewBindings.findChildViewById(rootView, id);
            if (rceLoaderIndeterminateBar == null) {
                break missingId;
            }
            id = R.id.rce_loader_determinate_bar;
            ProgressBar rceLoaderDeterminateBar = ViewBindings.findChildViewById(rootView, id);
            if (rceLoaderDeterminateBar == null) {
                break missingId;
            }
            id = R.id.rce_loader_success_ic;
            ImageView rceLoaderSuccessIc = ViewBindings.findChildViewById(rootView, id);
            if (rceLoaderSuccessIc == null) {
                break missingId;
            }
            id = R.id.rce_loader_message;
            TextView rceLoaderMessage = ViewBindings.findChildViewById(rootView, id);
            if (rceLoaderMessage == null) {
                break missingId;
            }
            return new FragmentRceLoaderBinding((ConstraintLayout) rootView, rceLoaderTitle, rceLoaderIndeterminateBar,
                    rceLoaderDeterminateBar, rceLoaderSuccessIc, rceLoaderMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
