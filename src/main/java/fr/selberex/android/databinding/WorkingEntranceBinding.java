/*
 * Binds the working_entrance layout, a LinearLayout root with elevator and escalator images and a
 * perturbation label. The inflate overloads inflate the layout detached, attach it only on request
 * and then call bind. bind finds the three required children in order and throws on the first one
 * missing. getRoot returns the root it was built from.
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

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkingEntranceBinding implements ViewBinding {

    /**
     * Root returned by getRoot, cast from the view given to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind once all three children have been found.
     */
    private WorkingEntranceBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView imageViewElevator,
                                   @NonNull ImageView imageViewEscalator,
                                   @NonNull TextView textViewPerturbation) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkingEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkingEntranceBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root, which bind needs
        // to search; the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.working_entrance, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkingEntranceBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Any null lookup breaks to the error path after the block; success returns from inside,
        // so the throw runs only for a missing view.
        missingId:
        {
            id = R.id.imageView_elevator;
            ImageView imageViewElevator = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_elevator);
            if (imageViewElevator == null) {
                break missingId;
            }

            id = R.id.imageView_escalator;
            ImageView imageViewEscalator = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_escalator);
            if (imageViewEscalator == null) {
                break missingId;
            }

            id = R.id.textView_perturbation;
            TextView textViewPerturbation =
                    (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_perturbation);
            if (textViewPerturbation == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, after the three lookups, so a missing child is
            // reported before a wrong root type would be.
            return new WorkingEntranceBinding((LinearLayout) rootView, imageViewElevator,
                    imageViewEscalator, textViewPerturbation);
        }
        // If imageView_elevator is found but imageView_escalator is not, id holds
        // R.id.imageView_escalator and its resource name ends up in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
