/*
 * Checks that the activity_rce_base layout contains its toolbar, back button and title, two
 * FragmentContainerViews, a MotionLayout, frames and a linear container, and keeps only the root
 * LinearLayout. Both inflate overloads end in bind(), which looks the ids up in a fixed order and
 * throws a NullPointerException naming the first absent one. The root here is a LinearLayout, so
 * getRoot() and the casts use that type.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * A view binding class for the layout file {@code res/layout/activity_rce_base.xml}.
 */
@SuppressWarnings("ALL")
public final class ActivityRceBaseBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the layout's top-level element; bind() casts to it, so a root of
   * any other class throws ClassCastException once all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private: bind() is the sole caller, after all twelve lookups have succeeded.
   */
  private ActivityRceBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityBaseBackButton, @NonNull TextView activityBaseBackButtonTitle,
      @NonNull ImageView baseToolbarIcon, @NonNull ConstraintLayout baseToolbar,
      @NonNull ConstraintLayout containerRce, @NonNull FragmentContainerView fragmentContainerOne,
      @NonNull FragmentContainerView fragmentContainerTwo, @NonNull MotionLayout motionLayout,
      @NonNull FrameLayout rceBaseActivityFrame, @NonNull TextView rceBaseActivityTitle,
      @NonNull FrameLayout rceFrameHeader, @NonNull LinearLayout rceViewVoid) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRceBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRceBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root instead of parent, and
    // only that root can be handed to bind().
    View root = inflater.inflate(R.layout.activity_rce_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use when the view was inflated elsewhere; its subtree must carry every id checked below.
   */
  @NonNull
  public static ActivityRceBaseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path after the block can report it.
    int id;
    missingId: {
      id = R.id.activity_base_backButton;
      ImageView activityBaseBackButton = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseBackButton == null) {
        break missingId;
      }

      id = R.id.activity_base_backButton_title;
      TextView activityBaseBackButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseBackButtonTitle == null) {
        break missingId;
      }

      id = R.id.base_toolbar_icon;
      ImageView baseToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarIcon == null) {
        break missingId;
      }

      id = R.id.base_toolbar;
      ConstraintLayout baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.container_rce;
      ConstraintLayout containerRce = ViewBindings.findChildViewById(rootView, id);
      if (containerRce == null) {
        break missingId;
      }

      id = R.id.fragmentContainerOne;
      // A FragmentContainerView is only checked for presence here; the binding does nothing with
      // its fragments.
      FragmentContainerView fragmentContainerOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerOne == null) {
        break missingId;
      }

      id = R.id.fragmentContainerTwo;
      FragmentContainerView fragmentContainerTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerTwo == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      // The MotionLayout is required like any other view; a layout without it makes bind() fail
      // with this id in the message.
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.rce_base_activity_frame;
      FrameLayout rceBaseActivityFrame = ViewBindings.findChildViewById(rootView, id);
      if (rceBaseActivityFrame == null) {
        break missingId;
      }

      id = R.id.rce_base_activity_title;
      TextView rceBaseActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (rceBaseActivityTitle == null) {
        break missingId;
      }

      id = R.id.rce_frame_header;
      FrameLayout rceFrameHeader = ViewBindings.findChildViewById(rootView, id);
      if (rceFrameHeader == null) {
        break missingId;
      }

      id = R.id.rceView_void;
      LinearLayout rceViewVoid = ViewBindings.findChildViewById(rootView, id);
      if (rceViewVoid == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; several pairs share a type (two
      // FragmentContainerViews, two FrameLayouts, two ConstraintLayouts), so a swap would compile
      // unnoticed.
      return new ActivityRceBaseBinding((LinearLayout) rootView, activityBaseBackButton,
          activityBaseBackButtonTitle, baseToolbarIcon, baseToolbar, containerRce,
          fragmentContainerOne, fragmentContainerTwo, motionLayout, rceBaseActivityFrame,
          rceBaseActivityTitle, rceFrameHeader, rceViewVoid);
    }
    // Reached only by a break; for example, if rceView_void alone were missing, the message would
    // end with :id/rceView_void.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
