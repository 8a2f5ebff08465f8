/*
 * Turns the rce_charge_error_fragment layout into a checked binding object whose getRoot returns
 * the top CardView. Both inflate overloads end in bind, which looks up thirteen child views by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. Only the
 * root is kept after that check, so a binding that was created shows that every listed view
 * existed beneath the root when bind ran.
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

public final class RceChargeErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded; of the
   * arguments, only the root is stored.
   */
  private RceChargeErrorFragmentBinding(@NonNull CardView rootView,
      @NonNull Button cancelTransactionButton,
      @NonNull RelativeLayout rceChargeErrorFragmentCardWrapper,
      @NonNull ImageView rceChargeErrorFragmentImageCard,
      @NonNull LinearLayout rceChargeErrorFragmentImageCardWrapper,
      @NonNull TextView rceChargeErrorFragmentImageIc,
      @NonNull ConstraintLayout rceChargeErrorFragmentImageWrapper,
      @NonNull TextView rceChargeErrorFragmentItemError1,
      @NonNull View rceChargeErrorFragmentItemSeperator,
      @NonNull TextView rceChargeErrorFragmentItemSubtitle,
      @NonNull ConstraintLayout rceChargeErrorFragmentSaleableDescriptionContainer,
      @NonNull TextView rceChargeErrorFragmentTitle, @NonNull Button retryButton,
      @NonNull View rootErrorFragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RceChargeErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout_ attributes are not
    // turned into layout params and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RceChargeErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // only supplies layout params for the new root and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.rce_charge_error_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failing lookup throws with the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static RceChargeErrorFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when the labelled block is left early it still names
    // the view that was not found, which the code after the block reports.
    int id;
    // Each step below stores its id first, then breaks out of this block on null, skipping the
    // return; lookups run in this order, so only the first missing view is reported. For example,
    // if cancel_transaction_button is found but rce_charge_error_fragment_card_wrapper is not, id
    // holds R.id.rce_charge_error_fragment_card_wrapper and the remaining eleven lookups never
    // run.
    missingId: {
      id = R.id.cancel_transaction_button;
      Button cancelTransactionButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelTransactionButton == null) {
        break missingId;
      }

      id = R.id.rce_charge_error_fragment_card_wrapper;
      RelativeLayout rceChargeErrorFragmentCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeErrorFragmentCardWrapper == null) {
        break missingId;
      }

      id = R.id.rce_charge_error_fragment_image_card;
      ImageView rceChargeErrorFragmentImageCard = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeErrorFragmentImageCard == null) {
        break missingId;
      }

      id = R.id.rce_charge_error_fragment_image_card_wrapper;
      LinearLayout rceChargeErrorFragmentImageCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeErrorFragmentImageCardWrapper == null) {
        break missingId;
      }

      id = R.id.rce_charge_error_fragment_image_ic;
      TextView rceChargeErrorFragmentImageIc = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeErrorFragmentImageIc == null) {
        break missingId;
      }

      id = R.id.rce_charge_error_fragment_image_wrapper;
      ConstraintLayout rceChargeErrorFragmentImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeErrorFragmentImageWrapper == null) {
        break missingId;
      }

      id = R.id.rce_charge_error_fragment_item_error1;
      TextView rceChargeErrorFragmentItemError1 = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeErrorFragmentItemError1 == null) {
        break missingId;
      }

      id = R.id.rce_charge_error_fragment_item_seperator;
      View rceChargeErrorFragmentItemSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeErrorFragmentItemSeperator == null) {
        break missingId;
      }

      id = R.id.rce_charge_error_fragment_item_subtitle;
      TextView rceChargeErrorFragmentItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeErrorFragmentItemSubtitle == null) {
        break missingId;
      }

      id = R.id.rce_charge_error_fragment_saleable_description_container;
      ConstraintLayout rceChargeErrorFragmentSaleableDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeErrorFragmentSaleableDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.rce_charge_error_fragment_title;
      TextView rceChargeErrorFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeErrorFragmentTitle == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.root_error_fragment_container;
      View rootErrorFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootErrorFragmentContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the view passed in is not a CardView.
      return new RceChargeErrorFragmentBinding((CardView) rootView, cancelTransactionButton,
          rceChargeErrorFragmentCardWrapper, rceChargeErrorFragmentImageCard,
          rceChargeErrorFragmentImageCardWrapper, rceChargeErrorFragmentImageIc,
          rceChargeErrorFragmentImageWrapper, rceChargeErrorFragmentItemError1,
          rceChargeErrorFragmentItemSeperator, rceChargeErrorFragmentItemSubtitle,
          rceChargeErrorFragmentSaleableDescriptionContainer, rceChargeErrorFragmentTitle,
          retryButton, rootErrorFragmentContainer);
    }
    // Reached only through a break, so id is the first missing view; getResourceName gives the
    // package:type/entry form, such as fr.selberex.android:id/retry_button, which makes the
    // message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
