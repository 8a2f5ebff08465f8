/*
 * Binds parking_favorite_item, whose root must be a CardView, to typed references. bind looks up
 * six required views in order, from pmr_places_layout to total_places_layout, and either builds
 * the binding or throws naming the first missing ID. The binding exposes the separator, the title,
 * places and pmr text views, and the root. The two LinearLayout containers are checked but not
 * exposed.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class ParkingFavoriteItemBinding implements ViewBinding {
  /**
   * The CardView that getRoot returns, set from the cast in bind.
   */
  @NonNull
  private final CardView rootLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textViewPlaces;

  @NonNull
  public final TextView textViewPmr;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, passing six non-null children, and the constructor keeps four of them.
   */
  private ParkingFavoriteItemBinding(@NonNull CardView rootView, @NonNull LinearLayout layoutPmr,
      @NonNull View separator, @NonNull TextView textViewPlaces, @NonNull TextView textViewPmr,
      @NonNull TextView textViewTitle, @NonNull LinearLayout totalPlacesLayout) {
    this.rootLayout = rootView;
    this.separator = separator;
    this.textViewPlaces = textViewPlaces;
    this.textViewPmr = textViewPmr;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ParkingFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation. The root is added to parent only when
    // attachToParent is true, which requires parent to be non-null.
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
      // pmr_places_layout is checked first. If both it and textView_title are missing, the message
      // names pmr_places_layout.
      id = R.id.pmr_places_layout;
      LinearLayout layoutPmr = ViewBindings.findChildViewById(rootView, id);
      if (layoutPmr == null) {
        break missingId;
      }

      id = R.id.subitem_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView_places;
      TextView textViewPlaces = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaces == null) {
        break missingId;
      }

      id = R.id.textView_pmr;
      TextView textViewPmr = ViewBindings.findChildViewById(rootView, id);
      if (textViewPmr == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.total_places_layout;
      LinearLayout totalPlacesLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPlacesLayout == null) {
        break missingId;
      }

      // The CardView cast runs last, after all six lookups, so a wrong root type surfaces only
      // once every child is present.
      return new ParkingFavoriteItemBinding((CardView) rootView, layoutPmr, separator,
          textViewPlaces, textViewPmr, textViewTitle, totalPlacesLayout);
    }
    // id is left at the ID whose lookup failed, so its resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
