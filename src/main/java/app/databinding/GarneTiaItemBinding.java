/*
 * Binds the near_stop_item layout, whose root must be a LinearLayout, into final view fields. Both
 * inflate methods end in bind, and bind also accepts a root inflated elsewhere. bind finds each
 * required child by id in a fixed order, then either builds the instance or throws an exception
 * naming the first id it could not find. The root is exposed both through getRoot and as
 * rootLayout.
 */
package app.databinding;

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
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class GarneTiaItemBinding {
  /**
   * Private root returned by getRoot; rootLayout refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonMap;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView groupIndicator;

  /**
   * Declared as plain View, so any view type that carries this id is accepted.
   */
  @NonNull
  public final View groupItemSeparator;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final ImageView map;

  /**
   * Filled from the root itself rather than by an id lookup, so it equals getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView stopName;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Reached only from bind, after every required view has been found.
   */
  private GarneTiaItemBinding(@NonNull LinearLayout rootView, @NonNull Button buttonMap,
      @NonNull TextView distance, @NonNull ImageView groupIndicator,
      @NonNull View groupItemSeparator, @NonNull ConstraintLayout linearLayout3,
      @NonNull ImageView map, @NonNull LinearLayout rootLayout, @NonNull TextView stopName,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.buttonMap = buttonMap;
    this.distance = distance;
    this.groupIndicator = groupIndicator;
    this.groupItemSeparator = groupItemSeparator;
    this.linearLayout3 = linearLayout3;
    this.map = map;
    this.rootLayout = rootLayout;
    this.stopName = stopName;
    this.verticalGuideline = verticalGuideline;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarneTiaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarneTiaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the item root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.near_stop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarneTiaItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the code after the labeled block knows which one failed.
    missingId: {
      id = R.id.buttonMap;
      Button buttonMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonMap == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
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
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a non-LinearLayout root, but only after the first
      // six lookups have passed.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.stopName;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new GarneTiaItemBinding((LinearLayout) rootView, buttonMap, distance, groupIndicator,
          groupItemSeparator, linearLayout3, map, rootView_, stopName, verticalGuideline);
    }
    // Example: with every view present except stopName, id is R.id.stopName here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
