/*
 * Holds typed references to the views of the home activity layout, built either by inflating that
 * layout or by binding an existing view tree. Both inflate overloads funnel into bind, which looks
 * up six required children by id and fails on the first one missing. Callers therefore get either
 * a fully populated binding or an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class ActivityHomeBinding {
  /**
   * Same object as the view passed to bind, kept private and exposed only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ComposeView composeDialog;

  public final ComposeView composeLoader;

  public final FragmentContainerView fragment;

  public final FragmentContainerView mapFragment;

  public final MotionLayout navMotion;

  public final ComposeView rootScreen;

  private ActivityHomeBinding(ConstraintLayout rootView, ComposeView composeDialog,
      ComposeView composeLoader, FragmentContainerView fragment,
      FragmentContainerView mapFragment, MotionLayout navMotion,
      ComposeView rootScreen) {
    this.rootView = rootView;
    this.composeDialog = composeDialog;
    this.composeLoader = composeLoader;
    this.fragment = fragment;
    this.mapFragment = mapFragment;
    this.navMotion = navMotion;
    this.rootScreen = rootScreen;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; attaching is done by the addView
    // below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order, leaving the labeled block at the first null; the root
   * must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  public static ActivityHomeBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.compose_dialog;
      ComposeView composeDialog = ViewBindings.findChildViewById(rootView, id);
      if (composeDialog == null) {
        break missingId;
      }

      id = R.id.compose_loader;
      ComposeView composeLoader = ViewBindings.findChildViewById(rootView, id);
      if (composeLoader == null) {
        break missingId;
      }

      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.nav_motion;
      MotionLayout navMotion = ViewBindings.findChildViewById(rootView, id);
      if (navMotion == null) {
        break missingId;
      }

      id = R.id.root_screen;
      ComposeView rootScreen = ViewBindings.findChildViewById(rootView, id);
      if (rootScreen == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, composeDialog, composeLoader,
          fragment, mapFragment, navMotion, rootScreen);
    }
    // Reached only on a missing view; id still holds the failed lookup, whose resource name goes
    // into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
