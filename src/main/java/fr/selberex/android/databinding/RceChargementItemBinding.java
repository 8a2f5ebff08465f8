/*
 * Turns the rce_chargement_item layout into a binding whose root is a CardView, the same way as
 * the charge error binding: inflate creates the view, then bind checks seven child ids in turn and
 * throws on the first one that is absent. Only the root is kept afterwards, so callers reach the
 * child views through getRoot().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class RceChargementItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Private, so an instance exists only once bind has found all seven child views.
   */
  private RceChargementItemBinding(@NonNull CardView rootView, @NonNull TextView itemQuantity,
      @NonNull LinearLayout rcePurchaseItemDetailWrapper,
      @NonNull ConstraintLayout rceSaleablesDescriptionContainer,
      @NonNull RelativeLayout rceSaleablesItemCardWrapper, @NonNull ImageView rceSaleablesItemIcon,
      @NonNull LinearLayout rceSaleablesItemQuantityWrapper, @NonNull View rceSaleablesItemSeperator) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RceChargementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RceChargementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the code adds the view itself, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.rce_chargement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RceChargementItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at a break it names the view just found missing;
    // with item_quantity present and rce_purchase_item_detail_wrapper absent, the message names
    // rce_purchase_item_detail_wrapper and the last five lookups are skipped.
    missingId: {
      id = R.id.item_quantity;
      TextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.rce_purchase_item_detail_wrapper;
      LinearLayout rcePurchaseItemDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseItemDetailWrapper == null) {
        break missingId;
      }

      id = R.id.rce_saleables_description_container;
      ConstraintLayout rceSaleablesDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_card_wrapper;
      RelativeLayout rceSaleablesItemCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemCardWrapper == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_icon;
      ImageView rceSaleablesItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemIcon == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_quantity_wrapper;
      LinearLayout rceSaleablesItemQuantityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemQuantityWrapper == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_seperator;
      View rceSaleablesItemSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemSeperator == null) {
        break missingId;
      }

      // Only reached if no lookup broke out; the cast fails with ClassCastException when the root
      // is not a CardView.
      return new RceChargementItemBinding((CardView) rootView, itemQuantity,
          rcePurchaseItemDetailWrapper, rceSaleablesDescriptionContainer,
          rceSaleablesItemCardWrapper, rceSaleablesItemIcon, rceSaleablesItemQuantityWrapper,
          rceSaleablesItemSeperator);
    }
    // Converts the numeric id into its resource name so the NullPointerException message shows the
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
