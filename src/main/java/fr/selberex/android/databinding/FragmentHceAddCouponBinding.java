/*
 * Binds the fragment_hce_add_coupon layout and exposes sixteen child views as typed fields: two
 * ImageViews, a FragmentContainerView, an EditText, two LinearLayouts, a ProgressBar and nine
 * TextViews. getRoot returns the ConstraintLayout root. bind resolves nineteen children in a fixed
 * order, also requiring a history title, a payment toolbar and a ScrollView, and throws a
 * NullPointerException naming the first absent id. The inflate overloads only create the tree and
 * delegate to bind, so a layout change that removes or retypes any of these views breaks every
 * caller at bind time.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHceAddCouponBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView buttonCloseCoupon;

  /**
   * Typed as FragmentContainerView, so the element with id container_error must be that class, or
   * bind fails with ClassCastException instead of the missing-view error.
   */
  public final FragmentContainerView containerError;

  public final ImageView hceCouponBack;

  public final EditText hceCouponEdit;

  public final LinearLayout hceCouponForm;

  public final LinearLayout hceCouponInfo;

  public final TextView newPrice;

  public final TextView oldPrice;

  public final ProgressBar progressBar;

  public final TextView textViewComplement;

  public final TextView textViewDescription;

  public final TextView textViewTitle;

  public final TextView textViewUnitPrice;

  public final TextView textViewUnits;

  /**
   * useCouponButton and validateCouponButton are TextView fields, so only TextView methods are
   * available on them without a cast.
   */
  public final TextView useCouponButton;

  public final TextView validateCouponButton;

  /**
   * The arguments are positional and many share the TextView type, so passing them in a different
   * order than bind does would swap views silently, with no compile error.
   */
  private FragmentHceAddCouponBinding(ConstraintLayout rootView, ImageView buttonCloseCoupon,
      FragmentContainerView containerError, ImageView hceCouponBack, EditText hceCouponEdit,
      LinearLayout hceCouponForm, LinearLayout hceCouponInfo, TextView hceHistoryTitle,
      TextView newPrice, TextView oldPrice, ConstraintLayout paymentToolbar,
      ProgressBar progressBar, ScrollView scrollView, TextView textViewComplement,
      TextView textViewDescription, TextView textViewTitle, TextView textViewUnitPrice,
      TextView textViewUnits, TextView useCouponButton, TextView validateCouponButton) {
    this.rootView = rootView;
    this.buttonCloseCoupon = buttonCloseCoupon;
    this.containerError = containerError;
    this.hceCouponBack = hceCouponBack;
    this.hceCouponEdit = hceCouponEdit;
    this.hceCouponForm = hceCouponForm;
    this.hceCouponInfo = hceCouponInfo;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
    this.progressBar = progressBar;
    this.textViewComplement = textViewComplement;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    this.textViewUnitPrice = textViewUnitPrice;
    this.textViewUnits = textViewUnits;
    this.useCouponButton = useCouponButton;
    this.validateCouponButton = validateCouponButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHceAddCouponBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHceAddCouponBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The one-argument overload passes null and false; attachToParent true also requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_hce_add_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHceAddCouponBinding bind(View rootView) {
    // Leaves the block as soon as a required view is missing and reports its id below.
    int id;
    missingId: {
      // Example: if the layout lacks both payment_toolbar and scrollView, the first nine lookups
      // succeed, id holds R.id.payment_toolbar when the break fires, and only payment_toolbar is
      // named.
      id = R.id.button_close_coupon;
      ImageView buttonCloseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseCoupon == null) {
        break missingId;
      }

      id = R.id.container_error;
      FragmentContainerView containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.hce_coupon_back;
      ImageView hceCouponBack = ViewBindings.findChildViewById(rootView, id);
      if (hceCouponBack == null) {
        break missingId;
      }

      id = R.id.hce_coupon_edit;
      EditText hceCouponEdit = ViewBindings.findChildViewById(rootView, id);
      if (hceCouponEdit == null) {
        break missingId;
      }

      id = R.id.hce_coupon_form;
      LinearLayout hceCouponForm = ViewBindings.findChildViewById(rootView, id);
      if (hceCouponForm == null) {
        break missingId;
      }

      id = R.id.hce_coupon_info;
      LinearLayout hceCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (hceCouponInfo == null) {
        break missingId;
      }

      id = R.id.hce_history_title;
      TextView hceHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (hceHistoryTitle == null) {
        break missingId;
      }

      id = R.id.new_price;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.payment_toolbar;
      ConstraintLayout paymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewComplement;
      TextView textViewComplement = ViewBindings.findChildViewById(rootView, id);
      if (textViewComplement == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_unit_price;
      TextView textViewUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnitPrice == null) {
        break missingId;
      }

      id = R.id.textView_units;
      TextView textViewUnits = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnits == null) {
        break missingId;
      }

      id = R.id.use_coupon_btn;
      // The id is use_coupon_btn while the field is useCouponButton; searching the layout for the
      // field name will not find this view, and the same holds for validate_coupon_btn below.
      TextView useCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (useCouponButton == null) {
        break missingId;
      }

      id = R.id.validate_coupon_btn;
      TextView validateCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (validateCouponButton == null) {
        break missingId;
      }

      // The root cast runs only after all nineteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child was found.
      return new FragmentHceAddCouponBinding((ConstraintLayout) rootView, buttonCloseCoupon,
          containerError, hceCouponBack, hceCouponEdit, hceCouponForm, hceCouponInfo,
          hceHistoryTitle, newPrice, oldPrice, paymentToolbar, progressBar, scrollView,
          textViewComplement, textViewDescription, textViewTitle, textViewUnitPrice, textViewUnits,
          useCouponButton, validateCouponButton);
    }
    // getResourceName turns the int id into its resource name, ending for example in
    // id/validate_coupon_btn, so the message names the missing element rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
