/*
 * Inflates or wraps the activity_device_incompatible layout and confirms that its back button,
 * title and label texts, toolbar and tel wrapper are all present, keeping only the root
 * ConstraintLayout. The inflate overloads feed bind(), which checks the ids in a fixed order and
 * raises a NullPointerException naming the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * A view binding class for the layout file {@code res/layout/activity_device_incompatible.xml}.
 */
@SuppressWarnings("ALL")
public final class ActivityDeviceIncompatibleBinding implements ViewBinding {
  /**
   * The root passed to bind(); getRoot() returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDeviceIncompatibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceIncompatibleBackButton,
      @NonNull TextView deviceIncompatibleBackButtonTitle,
      @NonNull TextView deviceIncompatibleTextLabel,
      @NonNull TextView deviceIncompatibleTextTitle,
      @NonNull ConstraintLayout deviceIncompatibleToolbar,
      @NonNull LinearLayout deviceIncompatibleWrapperTel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIncompatibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIncompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout root rather than parent; attaching, when
    // asked for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_incompatible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIncompatibleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_incompatible_back_button;
      // An ImageView lookup: a view with this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      ImageView deviceIncompatibleBackButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceIncompatibleBackButton == null) {
        break missingId;
      }

      id = R.id.device_incompatible_backButton_title;
      TextView deviceIncompatibleBackButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceIncompatibleBackButtonTitle == null) {
        break missingId;
      }

      id = R.id.device_incompatible_text_label;
      TextView deviceIncompatibleTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceIncompatibleTextLabel == null) {
        break missingId;
      }

      id = R.id.device_incompatible_text_title;
      TextView deviceIncompatibleTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceIncompatibleTextTitle == null) {
        break missingId;
      }

      id = R.id.device_incompatible_toolbar;
      ConstraintLayout deviceIncompatibleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deviceIncompatibleToolbar == null) {
        break missingId;
      }

      id = R.id.device_incompatible_wrapper_tel;
      LinearLayout deviceIncompatibleWrapperTel = ViewBindings.findChildViewById(rootView, id);
      if (deviceIncompatibleWrapperTel == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the arguments follow the constructor's
      // parameter order.
      return new ActivityDeviceIncompatibleBinding((ConstraintLayout) rootView,
          deviceIncompatibleBackButton, deviceIncompatibleBackButtonTitle,
          deviceIncompatibleTextLabel, deviceIncompatibleTextTitle, deviceIncompatibleToolbar,
          deviceIncompatibleWrapperTel);
    }
    // id still holds the failed lookup's id, for example device_incompatible_toolbar, which
    // getResourceName turns into its full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
