/*
 * Gives typed access to the fragment_hce_current_title_card layout: a tutorial fragment container,
 * a description text and a title, over a ConstraintLayout root. All three children are stored, and
 * bind requires each of them, failing on the first one absent.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentHceCurrentTitleCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fragment host for the tutorial. This binding only holds the container reference and puts no
     * fragment into it.
     */
    @NonNull
    public final FragmentContainerView containerTutorial;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView title;

    private FragmentHceCurrentTitleCardBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView containerTutorial, @NonNull TextView textViewDescription, @NonNull TextView title) {
        this.rootView = rootView;
        this.containerTutorial = containerTutorial;
        this.textViewDescription = textViewDescription;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHceCurrentTitleCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHceCurrentTitleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent but never lets the inflater attach, so addView below is the one
        // place the root joins the parent. A true attachToParent with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_hce_current_title_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHceCurrentTitleCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A lookup that returns null jumps to the throw after this block with the failed id still
        // in id. Later children are not searched.
        missingId: {
            id = R.id.container_tutorial;
            FragmentContainerView containerTutorial = ViewBindings.findChildViewById(rootView, id);
            if (containerTutorial == null) {
                break missingId;
            }

            id = R.id.textView_description;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new FragmentHceCurrentTitleCardBinding((ConstraintLayout) rootView,
                    containerTutorial, textViewDescription, title);
        }
        // Example: if only title is missing, the container and description are found, id holds
        // R.id.title, and the message names that title resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
