/*
 * Binds the fragment_rce_basket layout, checking that ten ids resolve under the root before
 * returning a binding. The binding keeps only the root. Every child bind finds, from the checkout
 * button to the total price text, is passed to the constructor and discarded, so callers must look
 * children up again themselves. If any one id is missing, bind throws with that id's resource
 * name.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRceBasketBinding implements ViewBinding {
  /**
   * The only state the binding holds; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * None of the ten view arguments is stored; their only effect is that bind must have found each
   * of them before construction.
   */
  private FragmentRceBasketBinding(@NonNull ConstraintLayout root,
      @NonNull Button basketBtnCheckout, @NonNull TextView basketTvContractInfo,
      @NonNull LinearLayout basketLineSeparator, @NonNull ImageView imageEmptyBasket,
      @NonNull ConstraintLayout rceBasketContainer, @NonNull TextView rceBasketCta,
      @NonNull LinearLayout rceBasketTermsContainer, @NonNull TextView textMessage,
      @NonNull LinearLayout trainValidationTicketingLinearLayout, @NonNull TextView totalTvPrice) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRceBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRceBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflated root, not the parent, is returned; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_rce_basket, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRceBasketBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The block exits early on the first null, so the constructor runs only when all ten lookups
    // succeed.
    missingId: {
      id = R.id.rce_basket_btn_checkout;
      Button basketBtnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (basketBtnCheckout == null) {
        break missingId;
      }

      id = R.id.rce_basket_tv_contract_info;
      TextView basketTvContractInfo = ViewBindings.findChildViewById(rootView, id);
      if (basketTvContractInfo == null) {
        break missingId;
      }

      id = R.id.rce_basket_line_separator;
      LinearLayout basketLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (basketLineSeparator == null) {
        break missingId;
      }

      id = R.id.image_empty_basket;
      ImageView imageEmptyBasket = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptyBasket == null) {
        break missingId;
      }

      id = R.id.rce_basket_container;
      ConstraintLayout rceBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (rceBasketContainer == null) {
        break missingId;
      }

      id = R.id.rce_basket_cta;
      TextView rceBasketCta = ViewBindings.findChildViewById(rootView, id);
      if (rceBasketCta == null) {
        break missingId;
      }

      id = R.id.rce_basket_terms_container;
      LinearLayout rceBasketTermsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rceBasketTermsContainer == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.rce_basket_ticket_container;
      // The local name differs from the id it searches. The error message uses the id, so a miss
      // here reports rce_basket_ticket_container.
      LinearLayout trainValidationTicketingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainValidationTicketingLinearLayout == null) {
        break missingId;
      }

      id = R.id.rce_basket_total;
      TextView totalTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalTvPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have passed.
      return new FragmentRceBasketBinding((ConstraintLayout) rootView, basketBtnCheckout,
          basketTvContractInfo, basketLineSeparator, imageEmptyBasket, rceBasketContainer,
          rceBasketCta, rceBasketTermsContainer, textMessage,
          trainValidationTicketingLinearLayout, totalTvPrice);
    }
    // Reached only through break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
