/*
 * Binds the payment error card layout, which is rooted at a CardView. inflate builds the view
 * tree, optionally attaches it, and then calls bind. bind walks a fixed list of required IDs
 * covering a button, title and price texts, separators, image containers and a description
 * container, and fails at the first one not found. The failure is a NullPointerException carrying
 * the resource name of that ID. Success yields an object whose getRoot returns the card.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * The constructor is private, so instances exist only after bind has confirmed every required
 * child.
 */
public final class RcePaymentErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Parameter order matches the lookup order in bind; only the root ends up in a field.
   */
  private RcePaymentErrorFragmentBinding(@NonNull CardView rootView,
      @NonNull Button rcePaymentErrorBtn2, @NonNull RelativeLayout rcePaymentErrorFragmentCardWrapper,
      @NonNull TextView rcePaymentErrorFragmentErrorTitle,
      @NonNull View rcePaymentErrorFragmentDivider,
      @NonNull View rcePaymentErrorFragmentItemSeperator2,
      @NonNull ImageView rcePaymentErrorFragmentImageCard,
      @NonNull LinearLayout rcePaymentErrorFragmentImageCardWrapper,
      @NonNull TextView rcePaymentErrorFragmentImageIc,
      @NonNull ConstraintLayout rcePaymentErrorFragmentImageWrapper,
      @NonNull TextView rcePaymentErrorFragmentSaleableTitle,
      @NonNull View rcePaymentErrorFragmentItemSeperator,
      @NonNull TextView rcePaymentErrorFragmentSaleablePrice,
      @NonNull ConstraintLayout
          rcePaymentErrorFragmentSaleableSaleableDescriptionContainer,
      @NonNull TextView rcePaymentErrorFragmentSaleableSaleableDescription) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes in the resource produce no layout parameters.
   * The caller must supply them when adding the view.
   */
  @NonNull
  public static RcePaymentErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcePaymentErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. Inflating with true would return parent
    // instead, which bind could not use.
    View root = inflater.inflate(R.layout.rce_payment_error_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcePaymentErrorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so the break leaves the missing view's ID in place for the
    // error message below.
    missingId: {
      id = R.id.rce_payment_error_btn2;
      Button rcePaymentErrorBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorBtn2 == null) {
        break missingId;
      }

      id = R.id.rce_payment_error_fragment_card_wrapper;
      RelativeLayout rcePaymentErrorFragmentCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentCardWrapper == null) {
        break missingId;
      }

      id = R.id.rce_payment_error_fragment_error_title;
      TextView rcePaymentErrorFragmentErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentErrorTitle == null) {
        break missingId;
      }

      // The divider and both separators are declared as plain View, so any view type with the
      // right ID passes.
      id = R.id.rce_payment_error_fragment_divider;
      View rcePaymentErrorFragmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentDivider == null) {
        break missingId;
      }

      id = R.id.rce_payment_error_fragment_item_seperator2;
      View rcePaymentErrorFragmentItemSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentItemSeperator2 == null) {
        break missingId;
      }

      id = R.id.rce_payment_error_fragment_image_card;
      ImageView rcePaymentErrorFragmentImageCard = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentImageCard == null) {
        break missingId;
      }

      id = R.id.rce_payment_error_fragment_image_card_wrapper;
      LinearLayout rcePaymentErrorFragmentImageCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentImageCardWrapper == null) {
        break missingId;
      }

      id = R.id.rce_payment_error_fragment_image_ic;
      TextView rcePaymentErrorFragmentImageIc = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentImageIc == null) {
        break missingId;
      }

      id = R.id.rce_payment_error_fragment_image_wrapper;
      ConstraintLayout rcePaymentErrorFragmentImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentImageWrapper == null) {
        break missingId;
      }

      id = R.id.rce_payment_error_fragment_saleable_title;
      TextView rcePaymentErrorFragmentSaleableTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentSaleableTitle == null) {
        break missingId;
      }

      id = R.id.rce_payment_error_fragment_item_seperator;
      View rcePaymentErrorFragmentItemSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentItemSeperator == null) {
        break missingId;
      }

      id = R.id.rce_payment_error_fragment_saleable_price;
      TextView rcePaymentErrorFragmentSaleablePrice = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentSaleablePrice == null) {
        break missingId;
      }

      // The container and the text inside it are looked up separately, and both must exist. The
      // container is checked first, so if both are missing, the container's ID is the one
      // reported.
      id = R.id.rce_payment_error_fragment_saleable_description_container;
      ConstraintLayout rcePaymentErrorFragmentSaleableSaleableDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentSaleableSaleableDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.rce_payment_error_fragment_saleable_description;
      TextView rcePaymentErrorFragmentSaleableSaleableDescription = ViewBindings.findChildViewById(rootView, id);
      if (rcePaymentErrorFragmentSaleableSaleableDescription == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The CardView cast comes last, so a missing child
      // is reported before a wrong root type would be.
      return new RcePaymentErrorFragmentBinding((CardView) rootView, rcePaymentErrorBtn2,
          rcePaymentErrorFragmentCardWrapper, rcePaymentErrorFragmentErrorTitle,
          rcePaymentErrorFragmentDivider, rcePaymentErrorFragmentItemSeperator2,
          rcePaymentErrorFragmentImageCard, rcePaymentErrorFragmentImageCardWrapper,
          rcePaymentErrorFragmentImageIc, rcePaymentErrorFragmentImageWrapper,
          rcePaymentErrorFragmentSaleableTitle, rcePaymentErrorFragmentItemSeperator,
          rcePaymentErrorFragmentSaleablePrice,
          rcePaymentErrorFragmentSaleableSaleableDescriptionContainer,
          rcePaymentErrorFragmentSaleableSaleableDescription);
    }
    // getResourceName returns the package, type and entry name, so the message identifies the view
    // by its XML ID and not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
