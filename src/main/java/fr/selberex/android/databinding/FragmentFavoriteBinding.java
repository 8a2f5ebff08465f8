/*
 * Binds the fragment_favorite layout and exposes five RecyclerViews, a SwipeRefreshLayout, the
 * back button and an inner LinearLayout, with the LinearLayout root returned by getRoot. inflate
 * hands the new tree to bind, which checks ten children in a fixed sequence, including a header
 * ConstraintLayout and a title TextView that have no field, and throws a NullPointerException
 * naming the first id it fails to find. The root also serves as the rootLayout argument, taken by
 * cast rather than looked up.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFavoriteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView alertFavorite;

  public final ImageView backButton;

  public final LinearLayout favoriteLayout;

  public final RecyclerView garneTiaFavorite;

  public final RecyclerView parkingFavorite;

  public final RecyclerView scheduleFavorite;

  public final SwipeRefreshLayout swipeFavorite;

  public final RecyclerView velooseFavorite;

  private FragmentFavoriteBinding(LinearLayout rootView, RecyclerView alertFavorite,
      ImageView backButton, LinearLayout favoriteLayout, LinearLayout rootLayout,
      ConstraintLayout header, RecyclerView garneTiaFavorite, RecyclerView parkingFavorite,
      RecyclerView scheduleFavorite, SwipeRefreshLayout swipeFavorite, TextView titleTextView,
      RecyclerView velooseFavorite) {
    this.rootView = rootView;
    this.alertFavorite = alertFavorite;
    this.backButton = backButton;
    this.favoriteLayout = favoriteLayout;
    this.garneTiaFavorite = garneTiaFavorite;
    this.parkingFavorite = parkingFavorite;
    this.scheduleFavorite = scheduleFavorite;
    this.swipeFavorite = swipeFavorite;
    this.velooseFavorite = velooseFavorite;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFavoriteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // below is the only place the tree joins the parent.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFavoriteBinding bind(View rootView) {
    // Leaves the block as soon as a required view is missing and reports its id below.
    int id;
    // Checks run in this order, so a layout missing both header and velooseFavorite reports
    // header, which is looked up earlier.
    missingId: {
      id = R.id.alertFavorite;
      RecyclerView alertFavorite = ViewBindings.findChildViewById(rootView, id);
      if (alertFavorite == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a LinearLayout throws ClassCastException
      // after alertFavorite, backButton and favoriteLayout are found but before header is checked,
      // so any later missing view goes unreported.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.garneTiaFavorite;
      RecyclerView garneTiaFavorite = ViewBindings.findChildViewById(rootView, id);
      if (garneTiaFavorite == null) {
        break missingId;
      }

      id = R.id.parkingFavorite;
      RecyclerView parkingFavorite = ViewBindings.findChildViewById(rootView, id);
      if (parkingFavorite == null) {
        break missingId;
      }

      id = R.id.scheduleFavorite;
      RecyclerView scheduleFavorite = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFavorite == null) {
        break missingId;
      }

      id = R.id.swipe_favorite;
      // findChildViewById searches every view below the root, so the SwipeRefreshLayout need not
      // be a direct child, but it cannot be the root itself.
      SwipeRefreshLayout swipeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (swipeFavorite == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.velooseFavorite;
      RecyclerView velooseFavorite = ViewBindings.findChildViewById(rootView, id);
      if (velooseFavorite == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout arguments, so getRoot returns the same
      // instance bind was given.
      return new FragmentFavoriteBinding(rootLayout, alertFavorite, backButton,
          favoriteLayout, rootLayout, header, garneTiaFavorite, parkingFavorite, scheduleFavorite,
          swipeFavorite, titleTextView, velooseFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
