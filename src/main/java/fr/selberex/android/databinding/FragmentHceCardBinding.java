/*
 * Binds the views of the fragment_hce_card layout, whose root is a ConstraintLayout, to typed
 * fields. inflate inflates the layout and passes its root to bind. bind looks up four child ids in
 * order and throws a NullPointerException naming the first one that is absent. The private
 * constructor sets the fields once and they never change.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentHceCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ImageButton here, unlike the ImageView field of the same name in
     * FragmentHceBasketBinding.
     */
    @NonNull
    public final ImageButton hceBasketBack;

    /**
     * Looked up under R.id.container, so the field name does not match the id in the layout.
     */
    @NonNull
    public final FragmentContainerView icCardFragment;

    @NonNull
    public final ImageView imageRenew;

    private FragmentHceCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton hceBasketBack, @NonNull FragmentContainerView icCardFragment, @NonNull ImageView imageRenew, @NonNull TextView title) {
        this.rootView = rootView;
        this.hceBasketBack = hceBasketBack;
        this.icCardFragment = icCardFragment;
        this.imageRenew = imageRenew;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHceCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the layout unattached and returns its root. If attachToParent is true, parent
        // must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.fragment_hce_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHceCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each lookup, so after a break it holds the id of the first missing
        // view. R.id.title is checked last, and that view must also be present for bind to
        // succeed.
        missingId: {
            id = R.id.hce_basket_back;
            ImageButton hceBasketBack = ViewBindings.findChildViewById(rootView, id);
            if (hceBasketBack == null) {
                break missingId;
            }

            id = R.id.container;
            FragmentContainerView icCardFragment = ViewBindings.findChildViewById(rootView, id);
            if (icCardFragment == null) {
                break missingId;
            }

            id = R.id.imageRenew;
            ImageView imageRenew = ViewBindings.findChildViewById(rootView, id);
            if (imageRenew == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown after all four lookups have passed.
            return new FragmentHceCardBinding((ConstraintLayout) rootView, hceBasketBack,
                    icCardFragment, imageRenew, title);
        }
        // getResourceName gives the package:type/entry name for the id, which becomes the suffix
        // of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
