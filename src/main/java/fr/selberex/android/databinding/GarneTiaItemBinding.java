/*
 * Binds the near_stop_item layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up eight required descendants by ID in a fixed order and
 * throws with the name of the first one it cannot find. The resulting object keeps the root and
 * five of the looked-up views as public fields. bind casts the root to LinearLayout, so the
 * layout's root must be of that type.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class GarneTiaItemBinding implements ViewBinding {
  @NonNull
  public final Button mapButton;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView groupIndicator;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final TextView stopNameText;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   * rootLayout and rootView receive the same object, because both come from casting the inflated
   * root.
   */
  private GarneTiaItemBinding(@NonNull LinearLayout rootLayout, @NonNull Button mapButton,
      @NonNull TextView distanceText, @NonNull ImageView groupIndicator,
      @NonNull View groupItemSeparator, @NonNull ConstraintLayout linearLayoutStop,
      @NonNull ImageView mapImage, @NonNull LinearLayout rootView,
      @NonNull TextView stopNameText, @NonNull Guideline verticalGuideline) {
    this.rootLayout = rootLayout;
    this.mapButton = mapButton;
    this.distanceText = distanceText;
    this.groupIndicator = groupIndicator;
    this.mapImage = mapImage;
    this.stopNameText = stopNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GarneTiaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarneTiaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The view is added below only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.near_stop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarneTiaItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. Reaching the return means all eight views were present.
    missingId: {
      id = R.id.buttonMap;
      Button mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.groupIndicator;
      ImageView groupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      id = R.id.group_item_separator;
      View groupItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (groupItemSeparator == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayoutStop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStop == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      // This cast runs after six lookups. If buttonMap is missing and the root is another view
      // type, the error reports the missing ID, not a ClassCastException.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.stopName;
      TextView stopNameText = ViewBindings.findChildViewById(rootView, id);
      if (stopNameText == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new GarneTiaItemBinding((LinearLayout) rootView, mapButton, distanceText,
          groupIndicator, groupItemSeparator, linearLayoutStop, mapImage, rootView2, stopNameText,
          verticalGuideline);
    }
    // getResourceName gives the package:type/entry form of the failed ID, so the message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
