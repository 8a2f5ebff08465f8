/*
 * Binds the rce_saleable_item layout, whose root must be a CardView. The layout is either inflated
 * or taken as an already inflated tree. The bind step then checks that eleven child views with
 * fixed ids are present. Both inflate methods end in bind, which looks up each id in a set order
 * and either builds the binding or throws an error naming the first id it could not find. getRoot
 * returns the CardView, which the caller places on screen or reuses as a list item.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RceSaleableItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null before calling it.
   */
  private RceSaleableItemBinding(@NonNull CardView root,
      @NonNull RelativeLayout rceSaleablesItemAddToBasketAction,
      @NonNull TextView rceSaleablesItemAmount,
      @NonNull LinearLayout rceSaleablesItemAmountWrapper,
      @NonNull RelativeLayout rceSaleablesItemCardWrapper,
      @NonNull TextView rceSaleablesItemComplement,
      @NonNull TextView rceSaleablesItemContractLabel,
      @NonNull TextView rceSaleablesItemDescription,
      @NonNull TextView rceSaleablesItemDetailFooterPrice,
      @NonNull TextView rceSaleablesItemDetailPriceLabel,
      @NonNull LinearLayout rceSaleablesItemDetailWrapper,
      @NonNull ImageView rceSaleablesItemExpandAction) {
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static RceSaleableItemBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from its layout_
    // attributes. Passing false keeps the root unattached, so the addView below is the only attach
    // step.
    View root = inflater.inflate(R.layout.rce_saleable_item, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a layout that lacks a required child throws only once its
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static RceSaleableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters against. The root's
    // layout_ attributes are therefore dropped, and the caller must supply parameters when adding
    // the root.
    return inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static RceSaleableItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup. When a check breaks out of the block, id still
    // names that view, so the error below reports the exact missing child.
    int id;
    // Each break jumps past the return straight to the error path, so the constructor is reached
    // only when all eleven lookups succeed.
    missingId: {
      // Lookups search the views below rootView and run in this order, so if several views are
      // missing, the one checked first is the one reported.
      id = R.id.rce_saleables_item_add_to_basket_action;
      RelativeLayout rceSaleablesItemAddToBasketAction = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemAddToBasketAction == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_amount;
      TextView rceSaleablesItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemAmount == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_amount_wrapper;
      LinearLayout rceSaleablesItemAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemAmountWrapper == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_card_wrapper;
      RelativeLayout rceSaleablesItemCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemCardWrapper == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_complement;
      TextView rceSaleablesItemComplement = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemComplement == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_contract_label;
      TextView rceSaleablesItemContractLabel = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemContractLabel == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_description;
      TextView rceSaleablesItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemDescription == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_detail_footer_price;
      TextView rceSaleablesItemDetailFooterPrice = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemDetailFooterPrice == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_detail_price_label;
      TextView rceSaleablesItemDetailPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemDetailPriceLabel == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_detail_wrapper;
      LinearLayout rceSaleablesItemDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemDetailWrapper == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_expand_action;
      ImageView rceSaleablesItemExpandAction = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemExpandAction == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type ends in a
      // ClassCastException rather than the missing-id error.
      return new RceSaleableItemBinding((CardView) rootView, rceSaleablesItemAddToBasketAction,
          rceSaleablesItemAmount, rceSaleablesItemAmountWrapper, rceSaleablesItemCardWrapper,
          rceSaleablesItemComplement, rceSaleablesItemContractLabel, rceSaleablesItemDescription,
          rceSaleablesItemDetailFooterPrice, rceSaleablesItemDetailPriceLabel,
          rceSaleablesItemDetailWrapper, rceSaleablesItemExpandAction);
    }
    // getResourceName gives the full package:type/name form of the id that failed, and this name
    // is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
