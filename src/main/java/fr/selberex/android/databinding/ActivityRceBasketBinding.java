/*
 * Inflates or wraps the activity_rce_basket layout and checks that its required child views are
 * present before handing back a binding. Both inflate overloads funnel into bind, which looks up
 * each child by ID in turn and stops at the first one not found, throwing with that view's
 * resource name. A successful binding keeps only the root LinearLayout, so callers reach child
 * views through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * A view binding class for the layout file {@code res/layout/activity_rce_basket.xml}.
 */
@SuppressWarnings("ALL")
public final class ActivityRceBasketBinding implements ViewBinding {
  /**
   * Only stored state: the child views passed to the constructor are checked for presence by bind
   * but not kept, so getRoot is the sole accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivityRceBasketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityRceBasketBackButton,
      @NonNull TextView activityRceBasketBackButtonTitle,
      @NonNull TextView activityRceBasketCardLabel, @NonNull TextView activityRceBasketCardValue,
      @NonNull ImageView activityRceBasketIcon, @NonNull View activityRceBasketDivider,
      @NonNull FrameLayout activityRceBasketFrame, @NonNull ConstraintLayout activityRceBasketHeader,
      @NonNull ConstraintLayout basketToolbar, @NonNull TextView rceCodeValue,
      @NonNull TextView rceCodeValue2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRceBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent-derived layout params are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRceBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent; attaching is then done by hand, and bind receives the layout root it can cast.
    View root = inflater.inflate(R.layout.activity_rce_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRceBasketBinding bind(@NonNull View rootView) {
    // Holds the most recently requested ID so that, after a break, the error names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, and only reaching its end returns a
    // binding; for example, if rceView_code is absent, id still holds R.id.rceView_code when
    // control leaves the block.
    missingId: {
      id = R.id.activity_rce_basket_back_button;
      ImageView activityRceBasketBackButton = ViewBindings.findChildViewById(rootView, id);
      if (activityRceBasketBackButton == null) {
        break missingId;
      }

      id = R.id.activity_rce_basket_backButton_title;
      TextView activityRceBasketBackButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRceBasketBackButtonTitle == null) {
        break missingId;
      }

      id = R.id.activity_rce_basket_card_label;
      TextView activityRceBasketCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityRceBasketCardLabel == null) {
        break missingId;
      }

      id = R.id.activity_rce_basket_card_label;
      TextView activityRceBasketCardValue = ViewBindings.findChildViewById(rootView, id);
      if (activityRceBasketCardValue == null) {
        break missingId;
      }

      id = R.id.activity_rce_basket_icon;
      ImageView activityRceBasketIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityRceBasketIcon == null) {
        break missingId;
      }

      id = R.id.activity_rce_basket_divider;
      View activityRceBasketDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityRceBasketDivider == null) {
        break missingId;
      }

      id = R.id.activity_rce_basket_frame;
      FrameLayout activityRceBasketFrame = ViewBindings.findChildViewById(rootView, id);
      if (activityRceBasketFrame == null) {
        break missingId;
      }

      id = R.id.activity_rce_basket_header;
      ConstraintLayout activityRceBasketHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityRceBasketHeader == null) {
        break missingId;
      }

      id = R.id.basket_toolbar;
      ConstraintLayout basketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (basketToolbar == null) {
        break missingId;
      }

      id = R.id.rceView_code;
      TextView rceCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (rceCodeValue == null) {
        break missingId;
      }

      id = R.id.rce_code_value;
      TextView rceCodeValue2 = ViewBindings.findChildViewById(rootView, id);
      if (rceCodeValue2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityRceBasketBinding((LinearLayout) rootView, activityRceBasketBackButton,
          activityRceBasketBackButtonTitle, activityRceBasketCardLabel, activityRceBasketCardValue,
          activityRceBasketIcon, activityRceBasketDivider, activityRceBasketFrame,
          activityRceBasketHeader, basketToolbar, rceCodeValue, rceCodeValue2);
    }
    // getResourceName turns the numeric ID into its "package:type/name" form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
