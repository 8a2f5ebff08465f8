/*
 * Binds the activity_rce_payment layout. inflate produces its root, and bind requires eight child
 * views, among them a WebView, a toolbar, a TextView and two LinearLayouts, before wrapping the
 * LinearLayout root. Missing ids are reported one at a time, in lookup order, through a
 * NullPointerException naming the resource. getRoot returns the only stored view.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class ActivityRcePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRcePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityRcePaymentBackButton,
      @NonNull TextView activityRcePaymentBackButtonTitle, @NonNull FrameLayout frameway,
      @NonNull LinearLayout homeProgress, @NonNull WebView basketWv,
      @NonNull ConstraintLayout paymentToolbar, @NonNull TextView rceCgu,
      @NonNull LinearLayout rceContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRcePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRcePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout params while the layout root is
    // returned. A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_rce_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRcePaymentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.activity_rce_payment_back_button;
      ImageView activityRcePaymentBackButton = ViewBindings.findChildViewById(rootView, id);
      if (activityRcePaymentBackButton == null) {
        break missingId;
      }

      id = R.id.activity_rce_payment_backButton_title;
      TextView activityRcePaymentBackButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRcePaymentBackButtonTitle == null) {
        break missingId;
      }

      // frameway must be a FrameLayout. A view of another class under this id throws
      // ClassCastException at this assignment rather than producing a missing-id report.
      id = R.id.frameway;
      FrameLayout frameway = ViewBindings.findChildViewById(rootView, id);
      if (frameway == null) {
        break missingId;
      }

      // home_progress is requested as a LinearLayout. A view set to GONE still counts as present,
      // since lookup by id ignores visibility.
      id = R.id.home_progress;
      LinearLayout homeProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeProgress == null) {
        break missingId;
      }

      // If the layout drops the WebView, bind() throws before
      // any page loads.
      id = R.id.basket_wv;
      WebView basketWv = ViewBindings.findChildViewById(rootView, id);
      if (basketWv == null) {
        break missingId;
      }

      id = R.id.payment_toolbar;
      ConstraintLayout paymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbar == null) {
        break missingId;
      }

      // rce_cgu and rce_container are checked last. A layout missing both reports only rce_cgu,
      // and only after that id is added does the next bind report rce_container.
      id = R.id.rce_cgu;
      TextView rceCgu = ViewBindings.findChildViewById(rootView, id);
      if (rceCgu == null) {
        break missingId;
      }

      id = R.id.rce_container;
      LinearLayout rceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rceContainer == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Any other root class throws ClassCastException even
      // though all eight children were found.
      return new ActivityRcePaymentBinding((LinearLayout) rootView, activityRcePaymentBackButton,
          activityRcePaymentBackButtonTitle, frameway, homeProgress, basketWv, paymentToolbar,
          rceCgu, rceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
