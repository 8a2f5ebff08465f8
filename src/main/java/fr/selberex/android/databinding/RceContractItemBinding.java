/*
 * Binds the rce_contract_item layout, a CardView root with two text labels, an alert icon and a
 * LinearLayout wrapper. bind checks each child id in order and throws a NullPointerException
 * naming the first missing one. The root serves both as the binding root and as
 * rceContractItemRootWrapper. Only the root is kept in the instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class RceContractItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Both rootView and rceContractItemRootWrapper receive the same CardView; only rootView is
   * stored.
   */
  private RceContractItemBinding(@NonNull CardView rootView,
      @NonNull TextView fragmentRceContractLabel, @NonNull TextView fragmentRceValidityLabel,
      @NonNull ImageView rceContractItemAlertIcon, @NonNull CardView rceContractItemRootWrapper,
      @NonNull LinearLayout rceContractItemWrapper) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RceContractItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RceContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the CardView root receives the parent's layout
    // params.
    View root = inflater.inflate(R.layout.rce_contract_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RceContractItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here, leaving id set to the child that was not found.
    missingId: {
      id = R.id.fragment_rce_contract_label;
      TextView fragmentRceContractLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRceContractLabel == null) {
        break missingId;
      }

      id = R.id.fragment_rce_validity_label;
      TextView fragmentRceValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRceValidityLabel == null) {
        break missingId;
      }

      id = R.id.rce_contract_item_alert_icon;
      ImageView rceContractItemAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (rceContractItemAlertIcon == null) {
        break missingId;
      }

      // rceContractItemRootWrapper is the root view itself, so it comes from a cast rather than a
      // child lookup and leaves id unchanged. A root that is not a CardView throws
      // ClassCastException here, after the first three lookups have succeeded.
      CardView rceContractItemRootWrapper = (CardView) rootView;

      id = R.id.rce_contract_item_wrapper;
      LinearLayout rceContractItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceContractItemWrapper == null) {
        break missingId;
      }

      // rootView and rceContractItemRootWrapper refer to the same CardView object.
      return new RceContractItemBinding((CardView) rootView, fragmentRceContractLabel,
          fragmentRceValidityLabel, rceContractItemAlertIcon, rceContractItemRootWrapper,
          rceContractItemWrapper);
    }
    // Resolves the id of the first failed lookup into its resource name, for example one ending in
    // id/rce_contract_item_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
