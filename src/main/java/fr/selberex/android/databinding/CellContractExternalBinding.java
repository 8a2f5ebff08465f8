/*
 * Inflates the cell_contract_external layout and checks that its card wrapper and contract label
 * children exist before returning a binding that holds the LinearLayout root. Both inflate
 * overloads end in bind. bind looks up each required id in turn and throws on the first one
 * absent, so a binding is only built for a complete view tree.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class CellContractExternalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CellContractExternalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rceContractsItemCardWrapper,
      @NonNull TextView rceContractsItemContractLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellContractExternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellContractExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, while attaching is
    // done separately below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.cell_contract_external, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellContractExternalBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Ids are checked in a fixed order, so the reported id is the first missing one. For example,
    // with the wrapper present and the label absent, id ends as
    // R.id.rce_contracts_item_contract_label.
    missingId: {
      id = R.id.rce_contracts_item_card_wrapper;
      RelativeLayout rceContractsItemCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemCardWrapper == null) {
        break missingId;
      }

      id = R.id.rce_contracts_item_contract_label;
      TextView rceContractsItemContractLabel = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsItemContractLabel == null) {
        break missingId;
      }

      return new CellContractExternalBinding((LinearLayout) rootView, rceContractsItemCardWrapper,
          rceContractsItemContractLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
