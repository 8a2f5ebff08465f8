/*
 * Binds the fragment_parking_ride layout to typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up each required id in a fixed order and stops at the
 * first one that is absent; if all are found, it passes them to the private constructor. The
 * resulting object keeps the root and nine public view fields and never changes them after
 * construction. Callers that already hold an inflated tree can call bind directly and get the same
 * checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, so every public field refers to a view that was found under the
 * root at binding time.
 */
public final class FragmentParkingRideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout disabledButton;

  @NonNull
  public final ImageView mapButton;

  @NonNull
  public final TextView standardButton;

  @NonNull
  public final ImageView disabledImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView disabledText;

  @NonNull
  public final TextView updateText;

  /**
   * header and titleText are taken but not stored. bind still requires both ids, so removing
   * either from the layout makes binding throw even though no field exposes it.
   */
  private FragmentParkingRideBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton,
      @NonNull LinearLayout disabledButton, @NonNull ImageView mapButton,
      @NonNull TextView standardButton, @NonNull ConstraintLayout header,
      @NonNull ImageView disabledImage, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView disabledText,
      @NonNull TextView updateText, @NonNull TextView titleText) {
    this.root = root;
    this.backButton = backButton;
    this.disabledButton = disabledButton;
    this.mapButton = mapButton;
    this.standardButton = standardButton;
    this.disabledImage = disabledImage;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.disabledText = disabledText;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, so callers can use it as the fragment's
    // view without a cast.
    return root;
  }

  @NonNull
  public static FragmentParkingRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no container to supply layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. A non-null parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_parking_ride, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingRideBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each found view falls through to the next lookup, and any null leaves the block through
    // break. The constructor therefore runs only when all eleven lookups succeed.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_disabled;
      LinearLayout disabledButton = ViewBindings.findChildViewById(rootView, id);
      if (disabledButton == null) {
        break missingId;
      }

      id = R.id.button_map;
      ImageView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.button_standard;
      TextView standardButton = ViewBindings.findChildViewById(rootView, id);
      if (standardButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView_disabled;
      ImageView disabledImage = ViewBindings.findChildViewById(rootView, id);
      if (disabledImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textView_disabled;
      TextView disabledText = ViewBindings.findChildViewById(rootView, id);
      if (disabledText == null) {
        break missingId;
      }

      id = R.id.textView_update;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentParkingRideBinding((ConstraintLayout) rootView, backButton, disabledButton,
          mapButton, standardButton, header, disabledImage, recyclerView, swipeContainer,
          disabledText, updateText, titleText);
    }
    // id still holds the value of the failed lookup. For example, if button_map is absent,
    // backButton and button_disabled were already found, and the message names button_map's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
