/*
 * Binds the views of the fragment_hce_basket layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind can also be called directly on a view that is already inflated. It looks up twelve
 * child ids in a fixed order and throws on the first one it cannot find. The binding keeps no
 * state beyond the final view references that the private constructor sets once, and getRoot
 * returns the LinearLayout at the top of the layout.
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

public final class FragmentHceBasketBinding implements ViewBinding {
    /**
     * Top view of the inflated layout. bind casts the view it is given to LinearLayout, so a root
     * of another type fails with a ClassCastException before this field is ever set.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout constraintBasket;

    /**
     * Filled from the container under R.id.fragment_error_basket, an id that does not match the
     * field name.
     */
    @NonNull
    public final FragmentContainerView errorFragment;

    @NonNull
    public final ImageView hceBasketBack;

    /**
     * Filled from the LinearLayout under R.id.hce_basket_checkbox. hceBasketCheckboxImgOk is a
     * separate ImageView with its own lookup.
     */
    @NonNull
    public final LinearLayout hceBasketCheckbox;

    @NonNull
    public final ImageView hceBasketCheckboxImgOk;

    @NonNull
    public final TextView hceBasketPaymentBtn;

    @NonNull
    public final TextView hceBasketTermsLabelFirst;

    @NonNull
    public final TextView hcePaymentDetailsLabel;

    /**
     * Receives the views in the same order bind finds them, each already checked non-null by bind.
     */
    private FragmentHceBasketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout basketLayout, @NonNull ConstraintLayout constraintBasket, @NonNull FragmentContainerView errorFragment, @NonNull ImageView hceBasketBack, @NonNull LinearLayout hceBasketCheckboxLayout, @NonNull ImageView hceBasketCheckboxImgOk, @NonNull TextView hceBasketPaymentBtn, @NonNull LinearLayout hceBasketTermsContainer, @NonNull TextView hceBasketTermsLabelFirst, @NonNull TextView hceBasketTitle, @NonNull TextView hcePaymentDetailsLabel, @NonNull ConstraintLayout paymentToolbar) {
        this.rootView = rootView;
        this.constraintBasket = constraintBasket;
        this.errorFragment = errorFragment;
        this.hceBasketBack = hceBasketBack;
        this.hceBasketCheckbox = hceBasketCheckboxLayout;
        this.hceBasketCheckboxImgOk = hceBasketCheckboxImgOk;
        this.hceBasketPaymentBtn = hceBasketPaymentBtn;
        this.hceBasketTermsLabelFirst = hceBasketTermsLabelFirst;
        this.hcePaymentDetailsLabel = hcePaymentDetailsLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHceBasketBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the layout is inflated without parent layout parameters and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHceBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // the parent without attaching the layout. The inflater then returns the layout root
        // rather than the parent, which is what bind needs, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_hce_basket, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHceBasketBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before its lookup, so a break leaves id holding the first view
        // that was not found. The order of the steps decides which id is reported when several
        // views are missing.
        missingId: {
            id = R.id.basket_layout;
            // findChildViewById searches the descendants of rootView, not rootView itself, so each
            // of these views must sit somewhere below the root.
            LinearLayout basketLayout = ViewBindings.findChildViewById(rootView, id);
            if (basketLayout == null) {
                break missingId;
            }

            id = R.id.constraint_basket;
            ConstraintLayout constraintBasket = ViewBindings.findChildViewById(rootView, id);
            if (constraintBasket == null) {
                break missingId;
            }

            id = R.id.fragment_error_basket;
            FragmentContainerView errorFragment = ViewBindings.findChildViewById(rootView, id);
            if (errorFragment == null) {
                break missingId;
            }

            id = R.id.hce_basket_back;
            ImageView hceBasketBack = ViewBindings.findChildViewById(rootView, id);
            if (hceBasketBack == null) {
                break missingId;
            }

            id = R.id.hce_basket_checkbox;
            LinearLayout hceBasketCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (hceBasketCheckboxLayout == null) {
                break missingId;
            }

            id = R.id.hce_basket_checkbox_img_ok;
            ImageView hceBasketCheckboxImgOk = ViewBindings.findChildViewById(rootView, id);
            if (hceBasketCheckboxImgOk == null) {
                break missingId;
            }

            id = R.id.hce_basket_payment_btn;
            TextView hceBasketPaymentBtn = ViewBindings.findChildViewById(rootView, id);
            if (hceBasketPaymentBtn == null) {
                break missingId;
            }

            id = R.id.hce_basket_terms_container;
            LinearLayout hceBasketTermsContainer = ViewBindings.findChildViewById(rootView, id);
            if (hceBasketTermsContainer == null) {
                break missingId;
            }

            id = R.id.hce_basket_terms_label_first;
            TextView hceBasketTermsLabelFirst = ViewBindings.findChildViewById(rootView, id);
            if (hceBasketTermsLabelFirst == null) {
                break missingId;
            }

            id = R.id.hce_basket_title;
            TextView hceBasketTitle = ViewBindings.findChildViewById(rootView, id);
            if (hceBasketTitle == null) {
                break missingId;
            }

            id = R.id.hce_payment_details_label;
            TextView hcePaymentDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (hcePaymentDetailsLabel == null) {
                break missingId;
            }

            id = R.id.payment_toolbar;
            ConstraintLayout paymentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (paymentToolbar == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view.
            return new FragmentHceBasketBinding((LinearLayout) rootView, basketLayout,
                    constraintBasket, errorFragment, hceBasketBack, hceBasketCheckboxLayout,
                    hceBasketCheckboxImgOk, hceBasketPaymentBtn, hceBasketTermsContainer,
                    hceBasketTermsLabelFirst, hceBasketTitle, hcePaymentDetailsLabel,
                    paymentToolbar);
        }
        // Turns the numeric id into its full package:type/entry resource name, so a missing
        // R.id.hce_basket_title, for example, shows up by name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
