package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * Holds the views of the fragment_hce_welcome layout (the phone card's welcome panel), rooted at a ConstraintLayout.
 */
public final class FragmentHceWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonHceEnable;

    private FragmentHceWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonHceEnable) {
        this.rootView = rootView;
        this.buttonHceEnable = buttonHceEnable;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHceWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHceWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hce_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHceWelcomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_hce_enable;
            TextView buttonHceEnable = ViewBindings.findChildViewById(rootView, id);
            if (buttonHceEnable == null) {
                break missingId;
            }

            return new FragmentHceWelcomeBinding((ConstraintLayout) rootView, buttonHceEnable);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
