/*
 * Binds the journey_favorite_item layout, a CardView showing a saved journey's title, origin and
 * destination with a separator view. inflate builds the tree and passes the root to bind. bind
 * requires five child ids, including an icon that has no public field, and throws a
 * NullPointerException naming the first missing one. Only the CardView root and four child views
 * are kept for callers.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JourneyFavoriteItemBinding implements ViewBinding {
  /**
   * Must be a CardView, because bind casts the incoming view to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView journeyFrom;

  @NonNull
  public final TextView journeyTitle;

  @NonNull
  public final TextView journeyTo;

  /**
   * Typed as plain View, so any view kind may serve as the separator.
   */
  @NonNull
  public final View subitemSeparator;

  /**
   * Called only by bind once all five views are found, so every stored field is non-null.
   */
  private JourneyFavoriteItemBinding(@NonNull CardView rootView, @NonNull TextView journeyFrom,
      @NonNull ImageView journeyIcon, @NonNull TextView journeyTitle, @NonNull TextView journeyTo,
      @NonNull View subitemSeparator) {
    this.rootView = rootView;
    this.journeyFrom = journeyFrom;
    this.journeyTitle = journeyTitle;
    this.journeyTo = journeyTo;
    this.subitemSeparator = subitemSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attaching needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.journey_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyFavoriteItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run in the order from, icon, title, to, separator, and the first absent one is
    // reported.
    missingId: {
      id = R.id.journey_from;
      TextView journeyFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (journeyFrom == null) {
        break missingId;
      }

      // Must be present for binding to succeed, even though no field exposes it.
      id = R.id.journey_icon;
      ImageView journeyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (journeyIcon == null) {
        break missingId;
      }

      id = R.id.journey_title;
      TextView journeyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (journeyTitle == null) {
        break missingId;
      }

      id = R.id.journey_to;
      TextView journeyTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (journeyTo == null) {
        break missingId;
      }

      id = R.id.subitem_separator;
      // No cast is applied, so the only failure possible here is a missing id.
      View subitemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subitemSeparator == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new JourneyFavoriteItemBinding((CardView) rootView, journeyFrom, journeyIcon,
          journeyTitle, journeyTo, subitemSeparator);
    }
    // id still holds the failed lookup, so the message names that view, for example one ending in
    // id/journey_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
