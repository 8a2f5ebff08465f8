/*
 * Gives typed access to the Citiz favorite item layout: a card root with two text views and a
 * separator. inflate passes the new view to bind, which checks the three children in order and
 * throws on the first absent one, so a returned binding has no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class CitizFavoriteItemBinding {
  private final CardView rootView;

  public final TextView carsLeft;

  public final TextView citizTitle;

  public final View subitemSeparator;

  private CitizFavoriteItemBinding(CardView rootView, TextView carsLeft,
      TextView citizTitle, View subitemSeparator) {
    this.rootView = rootView;
    this.carsLeft = carsLeft;
    this.citizTitle = citizTitle;
    this.subitemSeparator = subitemSeparator;
  }

  /**
   * Returns the CardView root; bind casts the given view to CardView, so a root of another type
   * throws ClassCastException.
   */
  public CardView getRoot() {
    return rootView;
  }

  public static CitizFavoriteItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; attaching is done by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.citiz_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below the root, so each of the three ids must sit on a descendant, and the
   * first one missing ends the search.
   */
  public static CitizFavoriteItemBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.cars_left;
      TextView carsLeft = ViewBindings.findChildViewById(rootView, id);
      if (carsLeft == null) {
        break missingId;
      }

      id = R.id.citiz_title;
      TextView citizTitle = ViewBindings.findChildViewById(rootView, id);
      if (citizTitle == null) {
        break missingId;
      }

      id = R.id.subitem_separator;
      View subitemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subitemSeparator == null) {
        break missingId;
      }

      return new CitizFavoriteItemBinding((CardView) rootView, carsLeft, citizTitle,
          subitemSeparator);
    }
    // Reached only on a missing view; id holds the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
