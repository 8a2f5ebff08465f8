/*
 * Binds the journey_list_header layout, a LinearLayout group header that must contain an arrow
 * image and a label. inflate builds the tree and passes the root to bind, which checks both ids
 * and throws a NullPointerException naming the first missing one. Only the root is exposed,
 * through getRoot.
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

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JourneyListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores only the root, so the arrow and label must be reached through getRoot().
   */
  private JourneyListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView journeyItemListArrow, @NonNull TextView lblListHeader) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the root joins the parent only through the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.journey_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyListHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // journey_item_list_arrow is checked first, so it is the id reported when both views are
    // absent.
    missingId: {
      id = R.id.journey_item_list_arrow;
      ImageView journeyItemListArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (journeyItemListArrow == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      TextView lblListHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new JourneyListHeaderBinding((LinearLayout) rootView, journeyItemListArrow,
          lblListHeader);
    }
    // Gives the package:type/entry name, for example one ending in id/lblListHeader when the label
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
