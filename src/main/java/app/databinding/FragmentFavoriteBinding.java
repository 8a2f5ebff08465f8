/*
 * Gives typed access to the fragment_favorite screen, a LinearLayout root holding a header, a
 * swipe-to-refresh view, six RecyclerView lists, a ComposeView, two image buttons and a title. The
 * one-argument inflate forwards to the three-argument one, which inflates the layout and passes
 * its root to bind. bind finds each child in a fixed order and returns a binding whose fields are
 * all set, or throws for the first id it cannot find.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.selberex.android.R;

public final class FragmentFavoriteBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alertFavorite;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView citizFavorite;

  @NonNull
  public final LinearLayout favoriteLayout;

  /**
   * Not found by id: bind stores the root view itself here, so container and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView helpDeleteBtn;

  @NonNull
  public final ComposeView infoCompose;

  @NonNull
  public final RecyclerView garneTiaFavorite;

  @NonNull
  public final RecyclerView parkingFavorite;

  @NonNull
  public final RecyclerView scheduleFavorite;

  @NonNull
  public final SwipeRefreshLayout swipeFavorite;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RecyclerView velooseFavorite;

  private FragmentFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alertFavorite, @NonNull ImageView backButton,
      @NonNull RecyclerView citizFavorite, @NonNull LinearLayout favoriteLayout,
      @NonNull LinearLayout container, @NonNull ConstraintLayout header,
      @NonNull ImageView helpDeleteBtn, @NonNull ComposeView infoCompose,
      @NonNull RecyclerView garneTiaFavorite, @NonNull RecyclerView parkingFavorite,
      @NonNull RecyclerView scheduleFavorite, @NonNull SwipeRefreshLayout swipeFavorite,
      @NonNull TextView titleTextView, @NonNull RecyclerView velooseFavorite) {
    this.rootView = rootView;
    this.alertFavorite = alertFavorite;
    this.backButton = backButton;
    this.citizFavorite = citizFavorite;
    this.favoriteLayout = favoriteLayout;
    this.container = container;
    this.header = header;
    this.helpDeleteBtn = helpDeleteBtn;
    this.infoCompose = infoCompose;
    this.garneTiaFavorite = garneTiaFavorite;
    this.parkingFavorite = parkingFavorite;
    this.scheduleFavorite = scheduleFavorite;
    this.swipeFavorite = swipeFavorite;
    this.titleTextView = titleTextView;
    this.velooseFavorite = velooseFavorite;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root's own layout params from the
   * XML get no parent to be resolved against, and nothing is attached.
   */
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false keeps the returned view the inflated root and still
    // lets the parent build its layout params; a true attachToParent with a null parent would fail
    // at addView.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id before searching, so a break leaves it naming the view that was missing.
    // For example, if header is absent, the first four lookups succeed, id becomes R.id.header,
    // the break fires, and the message names header; the later views are not searched.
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

      id = R.id.citizFavorite;
      RecyclerView citizFavorite = ViewBindings.findChildViewById(rootView, id);
      if (citizFavorite == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      // The root cannot be missing, so this step sets no id and has no null check; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.help_delete_btn;
      ImageView helpDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpDeleteBtn == null) {
        break missingId;
      }

      id = R.id.info_compose;
      ComposeView infoCompose = ViewBindings.findChildViewById(rootView, id);
      if (infoCompose == null) {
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

      // The root goes in twice, once as rootView and once as container.
      return new FragmentFavoriteBinding((LinearLayout) rootView, alertFavorite, backButton,
          citizFavorite, favoriteLayout, container, header, helpDeleteBtn, infoCompose,
          garneTiaFavorite, parkingFavorite, scheduleFavorite, swipeFavorite, titleTextView,
          velooseFavorite);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
