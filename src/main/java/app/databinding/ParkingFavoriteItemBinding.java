/*
 * Binds the parking_favorite_item layout, whose root must be a CardView, into a ComposeView for
 * parking details, a separator and a title. Only the three-argument inflate exists. It always
 * inflates without attaching, adds the root to parent when asked, then runs bind. bind checks
 * three ids in order and throws on the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class ParkingFavoriteItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ComposeView shows nothing until Compose content is set on it.
   */
  @NonNull
  public final ComposeView parkingInfo;

  @NonNull
  public final View subitemSeparator;

  @NonNull
  public final TextView textViewTitle;

  private ParkingFavoriteItemBinding(@NonNull CardView rootView,
      @NonNull ComposeView parkingInfo, @NonNull View subitemSeparator,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.parkingInfo = parkingInfo;
    this.subitemSeparator = subitemSeparator;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the card; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.parking_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingFavoriteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parking_info;
      ComposeView parkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (parkingInfo == null) {
        break missingId;
      }

      // The same id name as the separator in journey_favorite_item; each search runs only within
      // this root's tree.
      id = R.id.subitem_separator;
      View subitemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subitemSeparator == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The CardView cast runs only once all three views are found.
      return new ParkingFavoriteItemBinding((CardView) rootView, parkingInfo, subitemSeparator,
          textViewTitle);
    }
    // Example: if parking_info and subitem_separator are found but textView_title is not, id is
    // R.id.textView_title here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
