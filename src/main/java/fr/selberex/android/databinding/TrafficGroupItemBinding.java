/*
 * Binds the traffic_group_item layout, whose ConstraintLayout root must contain two image views
 * and a title text view. These three are exposed as public final fields. bind looks up
 * groupIndicator, importance_icon and trafficTitle in that order. Between the second and third
 * lookup, it casts the root itself to obtain lineItem. Any missing id ends in a
 * NullPointerException carrying that id's resource name.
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

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrafficGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Assigned once in the constructor from the view with id groupIndicator; never null after bind
   * succeeds.
   */
  @NonNull
  public final ImageView groupIndicator;

  /**
   * Comes from the view with id importance_icon.
   */
  @NonNull
  public final ImageView importanceIcon;

  /**
   * Comes from the view with id trafficTitle.
   */
  @NonNull
  public final TextView trafficTitle;

  /**
   * lineItem is the root view itself, passed alongside root by bind.
   */
  private TrafficGroupItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView groupIndicator, @NonNull ImageView importanceIcon,
      @NonNull ConstraintLayout lineItem, @NonNull TextView trafficTitle) {
    this.root = root;
    this.groupIndicator = groupIndicator;
    this.importanceIcon = importanceIcon;
    this.trafficTitle = trafficTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrafficGroupItemBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.traffic_group_item, parent, false);
    // parent must be non-null when attachToParent is true, or this throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root's layout_ attributes unused until the caller supplies layout
    // parameters.
    return inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static TrafficGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so it is reported if several children are missing.
      id = R.id.groupIndicator;
      ImageView groupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      id = R.id.importance_icon;
      ImageView importanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (importanceIcon == null) {
        break missingId;
      }

      // This cast happens before the trafficTitle lookup. A non-ConstraintLayout root therefore
      // throws a ClassCastException here, even if trafficTitle is also missing.
      ConstraintLayout lineItem = (ConstraintLayout) rootView;

      id = R.id.trafficTitle;
      TextView trafficTitle = ViewBindings.findChildViewById(rootView, id);
      if (trafficTitle == null) {
        break missingId;
      }

      // root and lineItem are the same view.
      return new TrafficGroupItemBinding((ConstraintLayout) rootView, groupIndicator,
          importanceIcon, lineItem, trafficTitle);
    }
    // id still holds the id of the failed lookup, which getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
