/*
 * Binds the fragment_logout layout, a ConstraintLayout whose children carry logout_*, payment_*
 * and hce_* IDs. inflate creates the root and bind resolves nine children in order; if one is
 * absent, bind throws and names its ID. The binding exposes the back image, the cancel and
 * validate text views, and paymentErrorInfo, so those four are the views callers can reach.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoutBack;

  @NonNull
  public final TextView logoutCancel;

  @NonNull
  public final TextView logoutValidate;

  @NonNull
  public final TextView paymentErrorInfo;

  /**
   * Keeps the root and four views; hceCouponForm, hcePaymentStateError, logoutTitle,
   * paymentErrorIcon and paymentToolbar only have to exist when bind runs.
   */
  private FragmentLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hceCouponForm, @NonNull TextView hcePaymentStateError,
      @NonNull ImageView logoutBack, @NonNull TextView logoutCancel, @NonNull TextView logoutTitle,
      @NonNull TextView logoutValidate, @NonNull ImageView paymentErrorIcon,
      @NonNull TextView paymentErrorInfo, @NonNull ConstraintLayout paymentToolbar) {
    this.rootView = rootView;
    this.logoutBack = logoutBack;
    this.logoutCancel = logoutCancel;
    this.logoutValidate = logoutValidate;
    this.paymentErrorInfo = paymentErrorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets it directly. With attachToParent true, a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, break out and report its ID.
    int id;
    // Lookups start with the hce_ and payment_state IDs, so a layout without hce_coupon_form fails
    // at the first check even though every logout_ view is present.
    missingId: {
      id = R.id.hce_coupon_form;
      ConstraintLayout hceCouponForm = ViewBindings.findChildViewById(rootView, id);
      if (hceCouponForm == null) {
        break missingId;
      }

      id = R.id.hce_payment_state_error;
      TextView hcePaymentStateError = ViewBindings.findChildViewById(rootView, id);
      if (hcePaymentStateError == null) {
        break missingId;
      }

      id = R.id.logout_back;
      ImageView logoutBack = ViewBindings.findChildViewById(rootView, id);
      if (logoutBack == null) {
        break missingId;
      }

      id = R.id.logout_cancel;
      TextView logoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (logoutCancel == null) {
        break missingId;
      }

      id = R.id.logout_title;
      TextView logoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutTitle == null) {
        break missingId;
      }

      // logoutValidate and logoutCancel are TextViews, while logoutBack is an ImageView.
      id = R.id.logout_validate;
      TextView logoutValidate = ViewBindings.findChildViewById(rootView, id);
      if (logoutValidate == null) {
        break missingId;
      }

      id = R.id.payment_error_icon;
      ImageView paymentErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorIcon == null) {
        break missingId;
      }

      id = R.id.payment_error_info;
      TextView paymentErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorInfo == null) {
        break missingId;
      }

      id = R.id.payment_toolbar;
      ConstraintLayout paymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentLogoutBinding((ConstraintLayout) rootView, hceCouponForm,
          hcePaymentStateError, logoutBack, logoutCancel, logoutTitle, logoutValidate,
          paymentErrorIcon, paymentErrorInfo, paymentToolbar);
    }
    // id still holds the lookup that failed; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
