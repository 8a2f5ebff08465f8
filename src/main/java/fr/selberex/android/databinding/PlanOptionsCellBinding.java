/*
 * Binds the plan_options_cell layout, a LinearLayout root with two text views and an icon, and
 * stores all three children in public final fields for direct use. inflate builds the view tree
 * and hands it to bind. bind checks displayMode, poiIcon and poiName in that order and throws a
 * NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class PlanOptionsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once by the constructor from a lookup that bind checked for null, so it is non-null
   * in any built instance.
   */
  @NonNull
  public final TextView displayMode;

  @NonNull
  public final ImageView poiIcon;

  @NonNull
  public final TextView poiName;

  private PlanOptionsCellBinding(@NonNull LinearLayout rootView, @NonNull TextView displayMode,
      @NonNull ImageView poiIcon, @NonNull TextView poiName) {
    this.rootView = rootView;
    this.displayMode = displayMode;
    this.poiIcon = poiIcon;
    this.poiName = poiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanOptionsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent. With attachToParent false, parent only supplies layout
   * params.
   */
  @NonNull
  public static PlanOptionsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plan_options_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanOptionsCellBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control jumps past the return to the error code, with id holding the id
    // that was not found.
    missingId: {
      id = R.id.displayMode;
      TextView displayMode = ViewBindings.findChildViewById(rootView, id);
      if (displayMode == null) {
        break missingId;
      }

      id = R.id.poiIcon;
      ImageView poiIcon = ViewBindings.findChildViewById(rootView, id);
      if (poiIcon == null) {
        break missingId;
      }

      id = R.id.poiName;
      TextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all three children
      // were found.
      return new PlanOptionsCellBinding((LinearLayout) rootView, displayMode, poiIcon, poiName);
    }
    // Converts the failing id to its resource name so the message names the view, for example one
    // ending in id/poiIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
