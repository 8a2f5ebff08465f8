/*
 * Inflates or binds the activity_update_needed layout, holding just its RelativeLayout root. bind
 * looks up no children, so any view of the right type is accepted as the root.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ActivityUpdateNeededBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityUpdateNeededBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateNeededBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateNeededBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's root rather than the parent because attachToRoot is
        // false, which keeps the cast in bind valid.
        View root = inflater.inflate(fr.selberex.android.R.layout.activity_update_needed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateNeededBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so this check is the only thing that keeps a null root out
        // of the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The only requirement on the view is that it is a RelativeLayout; otherwise the cast
        // throws ClassCastException.
        return new ActivityUpdateNeededBinding((RelativeLayout) rootView);
    }
}
