/*
 * Binds the fragment_map screen, a ConstraintLayout root holding a MapView, four MotionLayouts,
 * three FragmentContainerViews, two ComposeViews, buttons and a search bar. The one-argument
 * inflate forwards to the three-argument one, which inflates fragment_map and passes the root to
 * bind. bind finds the 28 children one by one in a fixed order and builds the binding only when
 * every lookup succeeds; on the first failure it throws with that view's resource name. All fields
 * are final and set once in the private constructor.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.maps.MapView;

import fr.selberex.android.R;

public final class FragmentMapBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView appBar;

  /**
   * Typed as plain View: bind accepts whatever view class carries this id, and callers need a cast
   * for anything beyond View methods.
   */
  @NonNull
  public final View appBarShadow;

  /**
   * Plain View, like appBarShadow.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final ImageView buttonDeparture;

  @NonNull
  public final Button buttonFavorite;

  @NonNull
  public final Button buttonMapBackground;

  @NonNull
  public final ImageView buttonMenuClose;

  @NonNull
  public final ImageView buttonMenuOpen;

  @NonNull
  public final ImageView buttonProfile;

  @NonNull
  public final ImageView buttonTickets;

  @NonNull
  public final Button buttonUserPosition;

  @NonNull
  public final ComposeView composeView;

  /**
   * Plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View containerFavorite;

  /**
   * A ComposeView of the same type as composeView; the two are told apart only by their ids.
   */
  @NonNull
  public final ComposeView dialog;

  @NonNull
  public final FragmentContainerView fragmentJourneySteps;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final ImageButton journeyButton;

  @NonNull
  public final LinearLayout linearButtons;

  /**
   * The binding only holds the MapView; the MapView API expects its owner to forward lifecycle
   * calls such as onCreate and onResume to it, which this class does not do.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final FragmentContainerView menuFragmentLayout;

  /**
   * One of four MotionLayout fields; nothing in the types separates them, only the ids used in
   * bind.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MotionLayout motionMenu;

  @NonNull
  public final MotionLayout motionMenuButton;

  @NonNull
  public final MotionLayout motionTopBar;

  @NonNull
  public final RelativeLayout relativeButtons;

  @NonNull
  public final RelativeLayout relativeFavorite;

  @NonNull
  public final LinearLayout searchBarView;

  @NonNull
  public final TextView textviewSearch;

  /**
   * Many parameters share a type (six ImageView, four MotionLayout, three Button, three
   * FragmentContainerView, three plain View), so two swapped arguments in bind's call would still
   * compile; the order there must match the order here.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView appBar, @NonNull View appBarShadow, @NonNull View bottomBar,
      @NonNull ImageView buttonDeparture, @NonNull Button buttonFavorite,
      @NonNull Button buttonMapBackground, @NonNull ImageView buttonMenuClose,
      @NonNull ImageView buttonMenuOpen, @NonNull ImageView buttonProfile,
      @NonNull ImageView buttonTickets, @NonNull Button buttonUserPosition,
      @NonNull ComposeView composeView, @NonNull View containerFavorite,
      @NonNull ComposeView dialog, @NonNull FragmentContainerView fragmentJourneySteps,
      @NonNull ImageView imageViewSearch, @NonNull ImageButton journeyButton,
      @NonNull LinearLayout linearButtons, @NonNull MapView mapView,
      @NonNull FragmentContainerView menuFragmentLayout, @NonNull MotionLayout motionLayout,
      @NonNull MotionLayout motionMenu, @NonNull MotionLayout motionMenuButton,
      @NonNull MotionLayout motionTopBar, @NonNull RelativeLayout relativeButtons,
      @NonNull RelativeLayout relativeFavorite, @NonNull LinearLayout searchBarView,
      @NonNull TextView textviewSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarShadow = appBarShadow;
    this.bottomBar = bottomBar;
    this.buttonDeparture = buttonDeparture;
    this.buttonFavorite = buttonFavorite;
    this.buttonMapBackground = buttonMapBackground;
    this.buttonMenuClose = buttonMenuClose;
    this.buttonMenuOpen = buttonMenuOpen;
    this.buttonProfile = buttonProfile;
    this.buttonTickets = buttonTickets;
    this.buttonUserPosition = buttonUserPosition;
    this.composeView = composeView;
    this.containerFavorite = containerFavorite;
    this.dialog = dialog;
    this.fragmentJourneySteps = fragmentJourneySteps;
    this.imageViewSearch = imageViewSearch;
    this.journeyButton = journeyButton;
    this.linearButtons = linearButtons;
    this.mapView = mapView;
    this.menuFragmentLayout = menuFragmentLayout;
    this.motionLayout = motionLayout;
    this.motionMenu = motionMenu;
    this.motionMenuButton = motionMenuButton;
    this.motionTopBar = motionTopBar;
    this.relativeButtons = relativeButtons;
    this.relativeFavorite = relativeFavorite;
    this.searchBarView = searchBarView;
    this.textviewSearch = textviewSearch;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root rather than the parent; the parent,
    // if given, only shapes its layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before searching, so a break reports the view being sought. For example,
    // if mapView is absent, the 18 lookups before it succeed, id becomes R.id.mapView, the message
    // names mapView, and the nine views after it are never searched.
    missingId: {
      id = R.id.appBar;
      // findChildViewById is generic, so the cast to FragmentContainerView happens at this
      // assignment: a view with this id but another class throws ClassCastException instead of
      // reaching the null check.
      FragmentContainerView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarShadow;
      // With View as the target type any view carrying this id passes; only its absence fails.
      View appBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (appBarShadow == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.button_departure;
      ImageView buttonDeparture = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeparture == null) {
        break missingId;
      }

      id = R.id.button_favorite;
      Button buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.button_map_background;
      Button buttonMapBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonMapBackground == null) {
        break missingId;
      }

      id = R.id.button_menu_close;
      ImageView buttonMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuClose == null) {
        break missingId;
      }

      id = R.id.button_menu_open;
      ImageView buttonMenuOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuOpen == null) {
        break missingId;
      }

      id = R.id.button_profile;
      ImageView buttonProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfile == null) {
        break missingId;
      }

      id = R.id.button_tickets;
      ImageView buttonTickets = ViewBindings.findChildViewById(rootView, id);
      if (buttonTickets == null) {
        break missingId;
      }

      id = R.id.button_user_position;
      Button buttonUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (buttonUserPosition == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.containerFavorite;
      View containerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (containerFavorite == null) {
        break missingId;
      }

      id = R.id.dialog;
      ComposeView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.fragment_journey_steps;
      FragmentContainerView fragmentJourneySteps = ViewBindings.findChildViewById(rootView, id);
      if (fragmentJourneySteps == null) {
        break missingId;
      }

      id = R.id.imageView_search;
      ImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.journey_button;
      ImageButton journeyButton = ViewBindings.findChildViewById(rootView, id);
      if (journeyButton == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.mapView;
      // If the view with this id is not a MapView, the cast at this assignment throws before the
      // null check.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.menu_fragment_layout;
      FragmentContainerView menuFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentLayout == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.motion_menu;
      MotionLayout motionMenu = ViewBindings.findChildViewById(rootView, id);
      if (motionMenu == null) {
        break missingId;
      }

      id = R.id.motion_menu_button;
      MotionLayout motionMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (motionMenuButton == null) {
        break missingId;
      }

      id = R.id.motionTopBar;
      MotionLayout motionTopBar = ViewBindings.findChildViewById(rootView, id);
      if (motionTopBar == null) {
        break missingId;
      }

      id = R.id.relative_buttons;
      RelativeLayout relativeButtons = ViewBindings.findChildViewById(rootView, id);
      if (relativeButtons == null) {
        break missingId;
      }

      id = R.id.relative_favorite;
      RelativeLayout relativeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (relativeFavorite == null) {
        break missingId;
      }

      id = R.id.searchBar_view;
      LinearLayout searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.textview_search;
      TextView textviewSearch = ViewBindings.findChildViewById(rootView, id);
      if (textviewSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or a subclass of it for this cast to succeed.
      return new FragmentMapBinding((ConstraintLayout) rootView, appBar, appBarShadow, bottomBar,
          buttonDeparture, buttonFavorite, buttonMapBackground, buttonMenuClose, buttonMenuOpen,
          buttonProfile, buttonTickets, buttonUserPosition, composeView, containerFavorite, dialog,
          fragmentJourneySteps, imageViewSearch, journeyButton, linearButtons, mapView,
          menuFragmentLayout, motionLayout, motionMenu, motionMenuButton, motionTopBar,
          relativeButtons, relativeFavorite, searchBarView, textviewSearch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
