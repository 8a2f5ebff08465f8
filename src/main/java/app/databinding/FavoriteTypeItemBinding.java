/*
 * Wraps the favorite_type_item layout, a LinearLayout row with two image views and two text views,
 * so callers reach each child through a final field. inflate builds the row and hands its root to
 * bind. bind finds the four children in a fixed order and either builds the binding or throws for
 * the first one that is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.selberex.android.R;

public final class FavoriteTypeItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertButton;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final ImageView favoriteTypeIcon;

  @NonNull
  public final TextView favoriteTypeTitle;

  private FavoriteTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertButton, @NonNull TextView distanceLabel,
      @NonNull ImageView favoriteTypeIcon, @NonNull TextView favoriteTypeTitle) {
    this.rootView = rootView;
    this.alertButton = alertButton;
    this.distanceLabel = distanceLabel;
    this.favoriteTypeIcon = favoriteTypeIcon;
    this.favoriteTypeTitle = favoriteTypeTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can shape the root's layout params; with attach false the
    // inflater returns the row itself, and the row is added to the parent by hand when asked.
    View root = inflater.inflate(R.layout.favorite_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteTypeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block is the one exit for failures: each null lookup breaks out with id still
    // holding the view it was seeking. For example, if distance_label is absent, alert_button is
    // found, id becomes R.id.distance_label, the break fires, and the message names
    // distance_label; the icon and the title are never searched.
    missingId: {
      id = R.id.alert_button;
      ImageView alertButton = ViewBindings.findChildViewById(rootView, id);
      if (alertButton == null) {
        break missingId;
      }

      id = R.id.distance_label;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.favorite_type_icon;
      ImageView favoriteTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTypeIcon == null) {
        break missingId;
      }

      id = R.id.favorite_type_title;
      TextView favoriteTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTypeTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FavoriteTypeItemBinding((LinearLayout) rootView, alertButton, distanceLabel,
          favoriteTypeIcon, favoriteTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
