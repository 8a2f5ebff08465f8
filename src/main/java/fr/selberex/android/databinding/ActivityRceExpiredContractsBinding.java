/*
 * Binds the activity_rce_expired_contracts layout, either by inflating it or from an existing
 * view. bind checks seven required child views, including a toolbar, two LinearLayouts and a
 * RecyclerView, before wrapping the LinearLayout root. The first absent id in lookup order is
 * named in a NullPointerException. Only the root is kept, and getRoot returns it.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class ActivityRceExpiredContractsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRceExpiredContractsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rceExpiredContractsBackButton,
      @NonNull TextView backButtonTitle, @NonNull FrameLayout header,
      @NonNull ConstraintLayout toolbar, @NonNull LinearLayout expiredContractsContainer,
      @NonNull LinearLayout expiredContractsEmpty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRceExpiredContractsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRceExpiredContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout params while the layout root is
    // returned. The explicit addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rce_expired_contracts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRceExpiredContractsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.rce_expired_contracts_back_button;
      ImageView rceExpiredContractsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (rceExpiredContractsBackButton == null) {
        break missingId;
      }

      // The title and header ids use the activity_expired_contracts prefix rather than the
      // rce_expired_contracts one. Each reference must match the layout's id exactly.
      id = R.id.activity_expired_contracts_backButton_title;
      TextView backButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (backButtonTitle == null) {
        break missingId;
      }

      id = R.id.activity_expired_contracts_header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // base_toolbar is the same R.id constant the profils binding looks up. The search is limited
      // to this rootView, so that id in another layout does not interfere.
      id = R.id.base_toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.expired_contracts_container;
      LinearLayout expiredContractsContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiredContractsContainer == null) {
        break missingId;
      }

      // Both container ids must be present at once. A view set to GONE is still found by id, so
      // visibility never affects this check.
      id = R.id.expired_contracts_empty;
      LinearLayout expiredContractsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (expiredContractsEmpty == null) {
        break missingId;
      }

      id = R.id.expired_contracts_recyclerview;
      // Example: if every earlier id is found and the recycler is absent, id equals
      // R.id.expired_contracts_recyclerview when the block exits, and that name ends the message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class throws
      // ClassCastException after all seven lookups have passed.
      return new ActivityRceExpiredContractsBinding((LinearLayout) rootView,
          rceExpiredContractsBackButton, backButtonTitle, header, toolbar, expiredContractsContainer,
          expiredContractsEmpty, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
