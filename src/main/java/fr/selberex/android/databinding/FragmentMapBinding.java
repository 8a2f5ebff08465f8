/*
 * Binds the fragment_map layout into one object holding the map, its buttons, motion layouts and
 * fragment containers. inflate creates the tree, using the container only as a source of layout
 * params, attaches it if asked, and calls bind. bind resolves each required id below the root in a
 * fixed order; if one is missing, it throws a NullPointerException carrying that id's resource
 * name. Some views bind requires are not stored by the class, such as the app bar, journey steps
 * and the button layouts, yet they still make binding fail when absent.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import fr.selberex.android.R;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the view it receives; a root of another class ends
   * binding with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View and found without a cast, so the layout may use any view class for this
   * id. containerFavorite and darkBackground are handled the same way.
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
  public final View containerFavorite;

  @NonNull
  public final View darkBackground;

  @NonNull
  public final ImageButton journeyButton;

  /**
   * A Google Play services map view, resolved by id like the others. bind fails with
   * ClassCastException if the view with this id is some other class.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final FragmentContainerView menuFragmentLayout;

  /**
   * Five MotionLayout fields follow, each from its own id, so the layout must contain all five as
   * separate views for bind to succeed.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MotionLayout motionMenu;

  @NonNull
  public final MotionLayout motionMenuButton;

  @NonNull
  public final MotionLayout motionTad;

  @NonNull
  public final MotionLayout motionTopBar;

  @NonNull
  public final LinearLayout searchBarView;

  /**
   * Parameters follow bind's lookup order. Several share a type, such as the five MotionLayouts
   * and the ImageView buttons, so swapping two arguments in the call from bind would still compile
   * and store the wrong views.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView appBar,
      @NonNull View appBarShadow, @NonNull View bottomBar, @NonNull ImageView buttonDeparture,
      @NonNull Button buttonFavorite, @NonNull Button buttonMapBackground,
      @NonNull ImageView buttonMenuClose, @NonNull ImageView buttonMenuOpen,
      @NonNull ImageView buttonProfile, @NonNull ImageView buttonTickets,
      @NonNull Button buttonUserPosition, @NonNull View containerFavorite,
      @NonNull View darkBackground, @NonNull FragmentContainerView fragmentJourneySteps,
      @NonNull ImageView imageViewSearch, @NonNull ImageButton journeyButton,
      @NonNull LinearLayout linearButtons, @NonNull MapView mapView,
      @NonNull FragmentContainerView menuFragmentLayout, @NonNull MotionLayout motionLayout,
      @NonNull MotionLayout motionMenu, @NonNull MotionLayout motionMenuButton,
      @NonNull MotionLayout motionTad, @NonNull MotionLayout motionTopBar,
      @NonNull RelativeLayout relativeButtons, @NonNull RelativeLayout relativeFavorite,
      @NonNull LinearLayout searchBarView, @NonNull FragmentContainerView tadFragmentLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonDeparture = buttonDeparture;
    this.buttonFavorite = buttonFavorite;
    this.buttonMapBackground = buttonMapBackground;
    this.buttonMenuClose = buttonMenuClose;
    this.buttonMenuOpen = buttonMenuOpen;
    this.buttonProfile = buttonProfile;
    this.buttonTickets = buttonTickets;
    this.buttonUserPosition = buttonUserPosition;
    this.containerFavorite = containerFavorite;
    this.darkBackground = darkBackground;
    this.journeyButton = journeyButton;
    this.mapView = mapView;
    this.menuFragmentLayout = menuFragmentLayout;
    this.motionLayout = motionLayout;
    this.motionMenu = motionMenu;
    this.motionMenuButton = motionMenuButton;
    this.motionTad = motionTad;
    this.motionTopBar = motionTopBar;
    this.searchBarView = searchBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout root instead of parent. When
    // parent is non-null, it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the root has already been added to
      // parent. A true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // On a failed lookup, the break skips the return and lands on the error path with id set to
    // that lookup's id. For example, a layout missing only mapView runs the lookups up to and
    // including it and reports mapView.
    missingId: {
      id = R.id.appBar;
      // FragmentContainerView lookups, here and for the journey steps, menu and tad containers,
      // only check that the container exists; this class adds no fragment.
      FragmentContainerView appBar = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarShadow;
      // No cast is applied, so only absence, not the view's class, can fail this lookup.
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
      ImageView buttonDeparture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonDeparture == null) {
        break missingId;
      }

      id = R.id.button_favorite;
      // Button ids must resolve to android.widget.Button or a subclass; an ImageView under this id
      // would throw ClassCastException.
      Button buttonFavorite = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.button_map_background;
      Button buttonMapBackground = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonMapBackground == null) {
        break missingId;
      }

      id = R.id.button_menu_close;
      ImageView buttonMenuClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuClose == null) {
        break missingId;
      }

      id = R.id.button_menu_open;
      ImageView buttonMenuOpen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuOpen == null) {
        break missingId;
      }

      id = R.id.button_profile;
      ImageView buttonProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonProfile == null) {
        break missingId;
      }

      id = R.id.button_tickets;
      ImageView buttonTickets = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTickets == null) {
        break missingId;
      }

      id = R.id.button_user_position;
      Button buttonUserPosition = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonUserPosition == null) {
        break missingId;
      }

      id = R.id.containerFavorite;
      View containerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (containerFavorite == null) {
        break missingId;
      }

      id = R.id.dark_background;
      View darkBackground = ViewBindings.findChildViewById(rootView, id);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.fragment_journey_steps;
      FragmentContainerView fragmentJourneySteps = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentJourneySteps == null) {
        break missingId;
      }

      id = R.id.imageView_search;
      ImageView imageViewSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.journey_button;
      // journeyButton is an ImageButton, unlike the ImageView buttons around it. Changing its
      // class in the layout means changing this cast and the field type together.
      ImageButton journeyButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (journeyButton == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.mapView;
      // This only finds the view; bind calls no MapView lifecycle method and does not set up the
      // map.
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.menu_fragment_layout;
      FragmentContainerView menuFragmentLayout = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentLayout == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.motion_menu;
      MotionLayout motionMenu = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionMenu == null) {
        break missingId;
      }

      id = R.id.motion_menu_button;
      MotionLayout motionMenuButton = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionMenuButton == null) {
        break missingId;
      }

      id = R.id.motion_tad;
      MotionLayout motionTad = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionTad == null) {
        break missingId;
      }

      id = R.id.motionTopBar;
      MotionLayout motionTopBar = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionTopBar == null) {
        break missingId;
      }

      id = R.id.relative_buttons;
      RelativeLayout relativeButtons = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeButtons == null) {
        break missingId;
      }

      id = R.id.relative_favorite;
      RelativeLayout relativeFavorite = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeFavorite == null) {
        break missingId;
      }

      // The resource id is searchBar_view while the field is searchBarView, so searching the
      // layout for the field name will not find it.
      id = R.id.searchBar_view;
      LinearLayout searchBarView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      // Last required id; reaching the return below means every lookup in the block found its
      // view.
      id = R.id.tad_fragment_layout;
      FragmentContainerView tadFragmentLayout = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (tadFragmentLayout == null) {
        break missingId;
      }

      // Here the root is cast to ConstraintLayout only after all lookups. A root of another class
      // therefore fails with ClassCastException, not with the missing-view message.
      return new FragmentMapBinding((ConstraintLayout) rootView, appBar, appBarShadow, bottomBar,
          buttonDeparture, buttonFavorite, buttonMapBackground, buttonMenuClose, buttonMenuOpen,
          buttonProfile, buttonTickets, buttonUserPosition, containerFavorite, darkBackground,
          fragmentJourneySteps, imageViewSearch, journeyButton, linearButtons, mapView,
          menuFragmentLayout, motionLayout, motionMenu, motionMenuButton, motionTad, motionTopBar,
          relativeButtons, relativeFavorite, searchBarView, tadFragmentLayout);
    }
    // getResourceName gives the full "package:type/entry" name, for example
    // "fr.selberex.android:id/mapView". This makes the error name the exact view missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Restoring that view in the layout may reveal the next
    // missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
