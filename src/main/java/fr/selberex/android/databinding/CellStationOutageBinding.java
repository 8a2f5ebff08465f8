/*
 * Gives typed access to the cell_station_outage layout, whose root is a ConstraintLayout. bind
 * requires an info image and a description TextView, checked in that order, and throws on the
 * first one missing. Only textViewDescription is kept as a field; the root view, also passed as
 * outage, is reachable through getRoot.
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

@SuppressWarnings("all")
public final class CellStationOutageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textViewDescription;

  /**
   * Called only from bind. imageView and outage are received but not stored; outage is the same
   * object as rootView.
   */
  private CellStationOutageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textViewDescription, @NonNull ConstraintLayout outage) {
    this.rootLayout = rootView;
    this.textViewDescription = textViewDescription;
  }

  /**
   * Returns the ConstraintLayout root, the same view bind passed as outage.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CellStationOutageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * When attachToParent is true parent must be non-null, because the view is added to it directly.
   */
  @NonNull
  public static CellStationOutageBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself, with LayoutParams built from parent
    // when one is given.
    View root = inflater.inflate(R.layout.cell_station_outage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellStationOutageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imageView_info;
      // The info image is required even though no field exposes it; a layout without
      // imageView_info fails here first.
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.textView_description;
      // If imageView_info is present but this is absent, the message names textView_description.
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException when the root is not a
      // ConstraintLayout.
      ConstraintLayout outage = (ConstraintLayout) rootView;

      return new CellStationOutageBinding((ConstraintLayout) rootView, imageViewInfo,
          textViewDescription, outage);
    }
    // Converts the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
