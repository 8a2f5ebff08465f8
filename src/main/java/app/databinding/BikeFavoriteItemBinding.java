/*
 * Gives typed access to the bike favorite item layout: a card root holding a Compose view, a title
 * and a separator. inflate hands the new view to bind, which checks the three children in order
 * and throws on the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class BikeFavoriteItemBinding {
  private final CardView rootView;

  public final ComposeView bikeInfo;

  public final TextView bikeTitle;

  public final View subitemSeparator;

  private BikeFavoriteItemBinding(CardView rootView, ComposeView bikeInfo,
      TextView bikeTitle, View subitemSeparator) {
    this.rootView = rootView;
    this.bikeInfo = bikeInfo;
    this.bikeTitle = bikeTitle;
    this.subitemSeparator = subitemSeparator;
  }

  /**
   * Returns the CardView root; bind casts to it, so a root of another type throws
   * ClassCastException there.
   */
  public CardView getRoot() {
    return rootView;
  }

  public static BikeFavoriteItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens solely through the explicit
    // addView call.
    View root = inflater.inflate(R.layout.bike_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById skips the root itself and searches its descendants, so an id placed on the
   * root view does not satisfy a lookup.
   */
  public static BikeFavoriteItemBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.bike_info;
      ComposeView bikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (bikeInfo == null) {
        break missingId;
      }

      id = R.id.bike_title;
      TextView bikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bikeTitle == null) {
        break missingId;
      }

      id = R.id.subitem_separator;
      View subitemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subitemSeparator == null) {
        break missingId;
      }

      return new BikeFavoriteItemBinding((CardView) rootView, bikeInfo, bikeTitle, subitemSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
