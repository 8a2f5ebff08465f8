/*
 * Gives typed access to the two required children of the alert favorite item layout, a text view
 * and a separator. inflate always delegates to bind, which throws on the first missing child, so
 * no binding exists with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class AlertFavoriteItemBinding {
  private final ConstraintLayout rootView;

  public final TextView alertFavoriteTv;

  public final View subitemSeparator;

  private AlertFavoriteItemBinding(ConstraintLayout rootView,
      TextView alertFavoriteTv, View subitemSeparator) {
    this.rootView = rootView;
    this.alertFavoriteTv = alertFavoriteTv;
    this.subitemSeparator = subitemSeparator;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers must supply the parent and the attach choice;
   * a null parent with attachToParent true throws at addView.
   */
  public static AlertFavoriteItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertFavoriteItemBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.alert_favorite_tv;
      TextView alertFavoriteTv = ViewBindings.findChildViewById(rootView, id);
      if (alertFavoriteTv == null) {
        break missingId;
      }

      id = R.id.subitem_separator;
      View subitemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subitemSeparator == null) {
        break missingId;
      }

      return new AlertFavoriteItemBinding((ConstraintLayout) rootView, alertFavoriteTv,
          subitemSeparator);
    }
    // id names whichever lookup broke out, either the text view or the separator, since the text
    // view is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
