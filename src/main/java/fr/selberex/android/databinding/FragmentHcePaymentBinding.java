/*
 * Binds the views of the fragment_hce_payment layout, rooted in a LinearLayout, to typed fields.
 * The fields are the ImageView under R.id.hce_payment_back and the container under
 * R.id.payment_state_fragment. Both inflate overloads end in bind, which looks up four child ids
 * in a fixed order. If one is absent, bind throws a NullPointerException carrying the resource
 * name of the first missing id. The private constructor assigns the fields once from the views
 * bind found.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentHcePaymentBinding implements ViewBinding {
    /**
     * Holds the view handed to bind, after its cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Named hceBasketBack but filled from the hcePaymentBack parameter, the view under
     * R.id.hce_payment_back.
     */
    @NonNull
    public final ImageView hceBasketBack;

    @NonNull
    public final FragmentContainerView paymentStateFragment;

    /**
     * The parameter order follows the lookup order in bind, and bind passes each argument only
     * after its null check.
     */
    private FragmentHcePaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView hcePaymentBack, @NonNull TextView hcePaymentTitle, @NonNull FragmentContainerView paymentStateFragment, @NonNull ConstraintLayout paymentToolbar) {
        this.rootView = rootView;
        this.hceBasketBack = hcePaymentBack;
        this.paymentStateFragment = paymentStateFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHcePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHcePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here. Attaching, when asked for, happens
        // below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_hce_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHcePaymentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each lookup, id is set to the id being sought, so after a break it names the
        // first missing view. For example, a layout lacking only R.id.payment_toolbar passes three
        // checks and reports that id.
        missingId: {
            id = R.id.hce_payment_back;
            ImageView hcePaymentBack = ViewBindings.findChildViewById(rootView, id);
            if (hcePaymentBack == null) {
                break missingId;
            }

            // The title view is looked up under R.id.activity_rce_payment_backButton_title, an id
            // whose name differs from the hcePaymentTitle local.
            id = R.id.activity_rce_payment_backButton_title;
            TextView hcePaymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (hcePaymentTitle == null) {
                break missingId;
            }

            id = R.id.payment_state_fragment;
            FragmentContainerView paymentStateFragment = ViewBindings.findChildViewById(rootView, id);
            if (paymentStateFragment == null) {
                break missingId;
            }

            id = R.id.payment_toolbar;
            ConstraintLayout paymentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (paymentToolbar == null) {
                break missingId;
            }

            // Reached only if all four views were found. The cast throws a ClassCastException
            // unless the root is a LinearLayout.
            return new FragmentHcePaymentBinding((LinearLayout) rootView, hcePaymentBack,
                    hcePaymentTitle, paymentStateFragment, paymentToolbar);
        }
        // The resource name, not the raw integer id, goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
