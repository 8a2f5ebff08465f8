/*
 * Binds the fragment_rce_contracts layout, whose root is a RelativeLayout. inflate builds the tree
 * and hands it to bind, which requires nine ids. These include the contract RecyclerView and its
 * wrapper, the button row with its two buttons, and the empty-state and bottom containers. The
 * binding stores only the root, so every child found during binding is dropped after the check and
 * callers see nothing but getRoot.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed RelativeLayout to match the layout root that bind casts to.
 */
public final class FragmentRceContractsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The nine view arguments are not kept; passing them only ties construction to bind having found
   * each one.
   */
  private FragmentRceContractsBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout cardTicketObjectSimulation,
      @NonNull ConstraintLayout contractsRecyclerViewWrapper, @NonNull View divider,
      @NonNull RelativeLayout expiredContractsEmpty, @NonNull RelativeLayout rceContractsBottom,
      @NonNull LinearLayout rceContractsButtons, @NonNull Button rceContractsChargeLoader,
      @NonNull Button rceContractsMyTravelCardEmpty,
      @NonNull RecyclerView rceContractsRecyclerView) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRceContractsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRceContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the root itself is returned and attaching is handled
    // separately.
    View root = inflater.inflate(R.layout.fragment_rce_contracts, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRceContractsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so for a layout missing several ids only the earliest in
    // this order is reported.
    missingId: {
      id = R.id.card_ticket_object_simulation;
      LinearLayout cardTicketObjectSimulation = ViewBindings.findChildViewById(rootView, id);
      if (cardTicketObjectSimulation == null) {
        break missingId;
      }

      id = R.id.contracts_recycler_view_wrapper;
      ConstraintLayout contractsRecyclerViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contractsRecyclerViewWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expired_contracts_empty;
      RelativeLayout expiredContractsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (expiredContractsEmpty == null) {
        break missingId;
      }

      id = R.id.rce_contracts_bottom;
      RelativeLayout rceContractsBottom = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsBottom == null) {
        break missingId;
      }

      id = R.id.rce_contracts_buttons;
      LinearLayout rceContractsButtons = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsButtons == null) {
        break missingId;
      }

      id = R.id.rce_contracts_charge_loader;
      Button rceContractsChargeLoader = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsChargeLoader == null) {
        break missingId;
      }

      id = R.id.rce_contracts_my_travel_card_empty;
      Button rceContractsMyTravelCardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsMyTravelCardEmpty == null) {
        break missingId;
      }

      id = R.id.rce_contracts_recycler_view;
      RecyclerView rceContractsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rceContractsRecyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new FragmentRceContractsBinding((RelativeLayout) rootView, cardTicketObjectSimulation,
          contractsRecyclerViewWrapper, divider, expiredContractsEmpty, rceContractsBottom,
          rceContractsButtons, rceContractsChargeLoader, rceContractsMyTravelCardEmpty,
          rceContractsRecyclerView);
    }
    // For example, if divider is the missing id, the two lookups before it passed and the message
    // names divider's resource. No later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
