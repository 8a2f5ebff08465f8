/*
 * Binds the hce_menu_popup_window layout, a RelativeLayout holding two text entries exposed as
 * hceMenuCoupon and hceMenuHistory. inflate builds the tree and passes the root to bind, which
 * requires both ids and throws a NullPointerException naming whichever is missing first.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HceMenuPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hceMenuCoupon;

  @NonNull
  public final TextView hceMenuHistory;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private HceMenuPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hceMenuCoupon, @NonNull TextView hceMenuHistory) {
    this.rootView = rootView;
    this.hceMenuCoupon = hceMenuCoupon;
    this.hceMenuHistory = hceMenuHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HceMenuPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HceMenuPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; a true attachToParent requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.hce_menu_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * hce_menu_coupon is checked before hce_menu_history, so if both are absent the coupon id is the
   * one reported.
   */
  @NonNull
  public static HceMenuPopupWindowBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.hce_menu_coupon;
      TextView hceMenuCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hceMenuCoupon == null) {
        break missingId;
      }

      id = R.id.hce_menu_history;
      TextView hceMenuHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hceMenuHistory == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new HceMenuPopupWindowBinding((RelativeLayout) rootView, hceMenuCoupon,
          hceMenuHistory);
    }
    // Converts the id left by the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
