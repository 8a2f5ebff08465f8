/*
 * Binds a basket item layout rooted at a CardView. inflate creates the view tree, attaches it to a
 * parent only on request, and hands the root to bind. bind requires a description container, a
 * card wrapper, title, two icons, price, quantity wrapper, separator and quantity views by ID, in
 * that order. The first one not found ends binding with a NullPointerException naming its
 * resource; getRoot returns the card.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * Only bind creates instances, so each one stands for a tree in which every listed ID was present.
 */
public final class RceSaleableBasketItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private RceSaleableBasketItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout rceSaleablesDescriptionContainer,
      @NonNull RelativeLayout rceSaleablesItemCardWrapper,
      @NonNull TextView rceSaleablesItemTitle, @NonNull ImageView rceSaleablesItemIcon,
      @NonNull ImageView rceSaleablesItemIcon2, @NonNull TextView rceSaleablesItemPrice,
      @NonNull LinearLayout rceSaleablesItemQuantityWrapper, @NonNull View rceSaleablesItemSeperator,
      @NonNull TextView rceSaleablesItemQuantity) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RceSaleableBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RceSaleableBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent, while parent still shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.rce_saleable_basket_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RceSaleableBasketItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if both icons are
    // missing, the first icon's ID is the one reported.
    missingId: {
      id = R.id.rce_saleables_description_container;
      RelativeLayout rceSaleablesDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_card_wrapper;
      RelativeLayout rceSaleablesItemCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemCardWrapper == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_title;
      TextView rceSaleablesItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemTitle == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_icon;
      ImageView rceSaleablesItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemIcon == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_icon2;
      ImageView rceSaleablesItemIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemIcon2 == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_price;
      TextView rceSaleablesItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemPrice == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_quantity_wrapper;
      LinearLayout rceSaleablesItemQuantityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemQuantityWrapper == null) {
        break missingId;
      }

      // Declared as plain View, so any view type carrying this ID passes the check.
      id = R.id.rce_saleables_item_seperator;
      View rceSaleablesItemSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemSeperator == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_quantity;
      TextView rceSaleablesItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemQuantity == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the CardView cast is the last check.
      return new RceSaleableBasketItemBinding((CardView) rootView,
          rceSaleablesDescriptionContainer, rceSaleablesItemCardWrapper, rceSaleablesItemTitle,
          rceSaleablesItemIcon, rceSaleablesItemIcon2, rceSaleablesItemPrice,
          rceSaleablesItemQuantityWrapper, rceSaleablesItemSeperator, rceSaleablesItemQuantity);
    }
    // id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
