/*
 * Binds the rce_saleable_purchase_item layout, whose root must be a CardView, by inflating it or
 * taking an already inflated tree. The bind step requires twenty-two child views. The two inflate
 * methods both funnel into bind, which checks the ids one by one in a fixed order. It either
 * constructs the binding or throws a NullPointerException naming the first id that is absent. The
 * children mix text views, progress bars, image views, layouts and plain Views. Each lookup also
 * implicitly checks the view's class through the typed assignment.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RceSaleablePurchaseItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Private; bind is the only caller, and it passes the root cast to CardView followed by the
   * twenty-two children in lookup order.
   */
  private RceSaleablePurchaseItemBinding(@NonNull CardView root,
      @NonNull TextView rcePurchaseChip, @NonNull View rcePurchaseDivider,
      @NonNull ProgressBar rcePurchaseIconLoading,
      @NonNull ProgressBar rcePurchaseLoadingImageProgressBar,
      @NonNull ConstraintLayout rcePurchaseLoaderProgressBarWrapper,
      @NonNull ImageView rcePurchaseQrIcon, @NonNull TextView rcePurchaseQrLabel,
      @NonNull TextView rcePurchasePriceLabel, @NonNull TextView rcePurchasePricePaid,
      @NonNull ConstraintLayout rcePurchaseSaleableDescriptionContainer,
      @NonNull TextView rcePurchaseTransactionDateLabel,
      @NonNull TextView rcePurchaseTransactionDateValue,
      @NonNull TextView rcePurchaseTransactionLabel,
      @NonNull TextView rcePurchaseTransactionValue,
      @NonNull RelativeLayout rcePurchaseValidationStatus,
      @NonNull RelativeLayout rceSaleablesItemCardWrapper,
      @NonNull TextView rceSaleablesItemDescription,
      @NonNull ImageView rceSaleablesItemImage,
      @NonNull LinearLayout rceSaleablesItemQuantityWrapper,
      @NonNull View rceSaleablesItemSeperator, @NonNull TextView rceSaleablesItemUnitPrice,
      @NonNull TextView rceSaleablesItemUnitPriceValue) {
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static RceSaleablePurchaseItemBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root, while false defers attaching to the explicit
    // addView so it happens at most once.
    View root = inflater.inflate(R.layout.rce_saleable_purchase_item, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a missing child raises the error with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static RceSaleablePurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not turned into layout parameters;
    // the caller sets them when adding the view.
    return inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static RceSaleablePurchaseItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Leaving the labelled block by break is the only way to reach the error path; success returns
    // from inside it.
    missingId: {
      // Lookups search the views below rootView in this order. If, for example, both the chip and
      // the divider were missing, only rce_purchase_chip would be reported.
      id = R.id.rce_purchase_chip;
      TextView rcePurchaseChip = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseChip == null) {
        break missingId;
      }

      id = R.id.rce_purchase_divider;
      // Declared as a plain View, so any view class placed under this id is accepted.
      View rcePurchaseDivider = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseDivider == null) {
        break missingId;
      }

      id = R.id.rce_purchase_icon_loading;
      // The lookup result is cast to the declared ProgressBar type, so a view of another class
      // under this id throws a ClassCastException here instead of the missing-id error.
      ProgressBar rcePurchaseIconLoading = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseIconLoading == null) {
        break missingId;
      }

      id = R.id.rce_purchase_loading_image_progressBar;
      ProgressBar rcePurchaseLoadingImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseLoadingImageProgressBar == null) {
        break missingId;
      }

      id = R.id.rce_purchase_loader_progressBar_wrapper;
      // Same typed check as above: the view must be a ConstraintLayout or the assignment fails
      // with a ClassCastException.
      ConstraintLayout rcePurchaseLoaderProgressBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseLoaderProgressBarWrapper == null) {
        break missingId;
      }

      id = R.id.rce_purchase_qr_icon;
      // The QR icon and label are looked up separately, and each counts as a required child in its
      // own right.
      ImageView rcePurchaseQrIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseQrIcon == null) {
        break missingId;
      }

      id = R.id.rce_purchase_qr_label;
      TextView rcePurchaseQrLabel = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseQrLabel == null) {
        break missingId;
      }

      id = R.id.rce_purchase_price_label;
      TextView rcePurchasePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchasePriceLabel == null) {
        break missingId;
      }

      id = R.id.rce_purchase_price_paid;
      TextView rcePurchasePricePaid = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchasePricePaid == null) {
        break missingId;
      }

      id = R.id.rce_purchase_saleable_description_container;
      // A second ConstraintLayout child. Absence is reported by name, while a wrong class surfaces
      // as a ClassCastException.
      ConstraintLayout rcePurchaseSaleableDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseSaleableDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.rce_purchase_transaction_date_label;
      TextView rcePurchaseTransactionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseTransactionDateLabel == null) {
        break missingId;
      }

      id = R.id.rce_purchase_transaction_date_value;
      TextView rcePurchaseTransactionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseTransactionDateValue == null) {
        break missingId;
      }

      id = R.id.rce_purchase_transaction_label;
      TextView rcePurchaseTransactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseTransactionLabel == null) {
        break missingId;
      }

      id = R.id.rce_purchase_transaction_value;
      TextView rcePurchaseTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseTransactionValue == null) {
        break missingId;
      }

      id = R.id.rce_purchase_validation_status;
      // Expected to be a RelativeLayout, so changing its tag in the layout also requires changing
      // this declared type.
      RelativeLayout rcePurchaseValidationStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcePurchaseValidationStatus == null) {
        break missingId;
      }

      // rce_saleables_item_card_wrapper and rce_saleables_item_description are also looked up by
      // RceSaleableItemBinding. Each binding searches only its own rootView, so the shared ids do
      // not clash.
      id = R.id.rce_saleables_item_card_wrapper;
      RelativeLayout rceSaleablesItemCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemCardWrapper == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_description;
      TextView rceSaleablesItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemDescription == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_image;
      ImageView rceSaleablesItemImage = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemImage == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_quantity_wrapper;
      LinearLayout rceSaleablesItemQuantityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemQuantityWrapper == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_seperator;
      // Like the divider, this is a plain View, so no class constraint applies beyond being a
      // View.
      View rceSaleablesItemSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemSeperator == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_unit_price;
      TextView rceSaleablesItemUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemUnitPrice == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_unit_price_value;
      TextView rceSaleablesItemUnitPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemUnitPriceValue == null) {
        break missingId;
      }

      // The cast requires a CardView root; the children are passed in the same order the
      // constructor declares them.
      return new RceSaleablePurchaseItemBinding((CardView) rootView, rcePurchaseChip,
          rcePurchaseDivider, rcePurchaseIconLoading, rcePurchaseLoadingImageProgressBar,
          rcePurchaseLoaderProgressBarWrapper, rcePurchaseQrIcon, rcePurchaseQrLabel,
          rcePurchasePriceLabel, rcePurchasePricePaid, rcePurchaseSaleableDescriptionContainer,
          rcePurchaseTransactionDateLabel, rcePurchaseTransactionDateValue,
          rcePurchaseTransactionLabel, rcePurchaseTransactionValue, rcePurchaseValidationStatus,
          rceSaleablesItemCardWrapper, rceSaleablesItemDescription, rceSaleablesItemImage,
          rceSaleablesItemQuantityWrapper, rceSaleablesItemSeperator, rceSaleablesItemUnitPrice,
          rceSaleablesItemUnitPriceValue);
    }
    // Builds the message from the full resource name of the id left in id, so the reported name is
    // the first required child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
