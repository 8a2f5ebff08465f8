/*
 * Turns the contract item layout into a binding object. inflate creates the view tree from the
 * layout resource, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * each required child view by ID in a fixed order and builds the binding only when all of them are
 * found. The first missing ID ends the search and is reported by resource name in a
 * NullPointerException. The resulting object holds the root CardView, which getRoot returns.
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
 * Wraps one inflated contract item. The constructor is private, so instances come only from bind,
 * and every binding has passed the required-view checks.
 */
public final class RceContractValidItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to CardView in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Receives the root plus each child view that bind found, in the order bind looked them up. The
   * root is the only value kept in a field.
   */
  private RceContractValidItemBinding(@NonNull CardView rootView,
      @NonNull ImageView rceContractExpirationWarning, @NonNull TextView rceContractItemRenewalBtn,
      @NonNull RelativeLayout rceContractsItemCardWrapper,
      @NonNull TextView rceContractsItemComplement,
      @NonNull TextView rceContractsItemContractLabel,
      @NonNull TextView rceContractsItemDescription,
      @NonNull TextView rceContractsItemDetailFooterDate,
      @NonNull TextView rceContractsItemDetailFooterPrice,
      @NonNull LinearLayout rceContractsItemDetailWrapper, @NonNull View rceContractsItemSeperator,
      @NonNull LinearLayout rceContractsItemSoldeWrapper,
      @NonNull TextView rceContractsItemTravelsSolde,
      @NonNull LinearLayout rceContractsItemTravelsWrapper,
      @NonNull TextView rceContractsItemValidityDate,
      @NonNull TextView rceContractsItemValidityLabel,
      @NonNull LinearLayout rceContractsItemValidityWrapper,
      @NonNull TextView rceContractsPriceLabel, @NonNull TextView textViewAlert,
      @NonNull TextView textViewExpiration) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to turn them
   * into layout parameters, and nothing is attached. Same as calling the three-argument form with
   * null and false.
   */
  @NonNull
  public static RceContractValidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly.
   */
  @NonNull
  public static RceContractValidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies layout
    // parameters. Attachment, if wanted, happens on the next line, so bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.rce_contract_valid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required child fails the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * The root must be a CardView, or the cast at the end throws ClassCastException; the required
   * IDs must sit below the root.
   */
  @NonNull
  public static RceContractValidItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so that after a break it still names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, and only a
    // full pass reaches the return inside it. Example: if the renewal button is absent, id holds
    // its ID when the break happens, after the warning icon lookup has already succeeded.
    missingId: {
      id = R.id.rce_contract_expiration_warning;
      // The lookup searches inside the root's children, so a match on the root itself does not
      // count.
      ImageView rceContractExpirationWarning = ViewBindings.findChildViewById(rootView, id);
      if (rceContractExpirationWarning == null) {
        break missingId;
      }

      id = R.id.rce_contract_item_renewal_btn;
      TextView rceContractItemRenewalBtn = ViewBindings.findChildViewById(rootView, id);
      if (rceContractItemRenewalBtn == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_card_wrapper;
      RelativeLayout rceContractsItemCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemCardWrapper == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_complement;
      TextView rceContractsItemComplement = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemComplement == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_contract_label;
      TextView rceContractsItemContractLabel = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemContractLabel == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_description;
      TextView rceContractsItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemDescription == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_detail_footer_date;
      TextView rceContractsItemDetailFooterDate = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemDetailFooterDate == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_detail_footer_price;
      TextView rceContractsItemDetailFooterPrice = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemDetailFooterPrice == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_detail_wrapper;
      LinearLayout rceContractsItemDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemDetailWrapper == null) {
        break missingId;
      }

      // Typed as plain View, so any view class in the layout passes this check as long as the ID
      // is present.
      id = R.id.rce_contracts_item_seperator;
      View rceContractsItemSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemSeperator == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_solde_wrapper;
      LinearLayout rceContractsItemSoldeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemSoldeWrapper == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_travels_solde;
      TextView rceContractsItemTravelsSolde = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemTravelsSolde == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_travels_wrapper;
      LinearLayout rceContractsItemTravelsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemTravelsWrapper == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_validity_date;
      TextView rceContractsItemValidityDate = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemValidityDate == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_validity_label;
      TextView rceContractsItemValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemValidityLabel == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_validity_wrapper;
      LinearLayout rceContractsItemValidityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemValidityWrapper == null) {
        break missingId;
      }

      id = R.id.rce_contracts_price_label;
      TextView rceContractsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsPriceLabel == null) {
        break missingId;
      }

      id = R.id.textView_alert;
      TextView textViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlert == null) {
        break missingId;
      }

      id = R.id.textView_expiration;
      TextView textViewExpiration = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpiration == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The CardView cast comes after all
      // the ID checks, so if the root has the wrong type and a child is also missing, the missing
      // child is reported first.
      return new RceContractValidItemBinding((CardView) rootView, rceContractExpirationWarning,
          rceContractItemRenewalBtn, rceContractsItemCardWrapper, rceContractsItemComplement,
          rceContractsItemContractLabel, rceContractsItemDescription,
          rceContractsItemDetailFooterDate, rceContractsItemDetailFooterPrice,
          rceContractsItemDetailWrapper, rceContractsItemSeperator, rceContractsItemSoldeWrapper,
          rceContractsItemTravelsSolde, rceContractsItemTravelsWrapper,
          rceContractsItemValidityDate, rceContractsItemValidityLabel,
          rceContractsItemValidityWrapper, rceContractsPriceLabel, textViewAlert,
          textViewExpiration);
    }
    // Converts the numeric id into its full resource name for the message. The local reuses the
    // label's name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
