/*
 * Holds typed references to the views of the fragment_app_bar_ layout, so callers reach each one
 * through a field instead of repeated lookups. Callers start with inflate or inflateAndAttach,
 * which inflate the layout and hand the new tree to bind; bind can also be called directly on a
 * tree that was inflated elsewhere. bind looks up each required id beneath the root in a fixed
 * order. Only when every lookup succeeds does it build the instance through the private
 * constructor, so a binding that exists never holds a null view. All fields are final and set
 * once, so a binding stays tied to the single tree it was built from, and a fresh inflation needs
 * a fresh binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import fr.selberex.android.R;
import fr.selberex.android.ui.lineWarning.LineWarningView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and non-null once constructed, and getRoot returns the same object
 * that bind received.
 */
public final class FragmentAppBarBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the accessor the ViewBinding interface
   * requires; this is the view to attach or return as the screen's content.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView buttonAlert;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonDownload;

  @NonNull
  public final ImageView buttonEdit;

  @NonNull
  public final ConstraintLayout containerParking;

  @NonNull
  public final FloatingActionButton fabJourney;

  /**
   * Bound to the view with id fab_near_stop rather than an id matching the field name, so
   * searching the layout for this field's name finds nothing.
   */
  @NonNull
  public final FloatingActionButton fabGarneTia;

  @NonNull
  public final LinearLayout favoriteBike;

  /**
   * favoriteBikeIcon and favoriteBikeText come from ids favorite_bike_iv and favorite_bike_tv; the
   * favoriteParking pair below follows the same _iv and _tv pattern.
   */
  @NonNull
  public final ImageView favoriteBikeIcon;

  @NonNull
  public final TextView favoriteBikeText;

  @NonNull
  public final LinearLayout favoriteParking;

  @NonNull
  public final ImageView favoriteParkingIcon;

  @NonNull
  public final TextView favoriteParkingText;

  @NonNull
  public final View hitBoxExpand;

  /**
   * The image fields map to ids that start with imageView_, for example imageAccessibility comes
   * from imageView_accessibility and imageSwap from imageView_swap.
   */
  @NonNull
  public final ImageView imageAccessibility;

  @NonNull
  public final ImageView imageElevator;

  @NonNull
  public final ImageView imageEscalator;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final ImageView imageParking;

  @NonNull
  public final ImageView imagePlacesHandicap;

  @NonNull
  public final ImageView imagePrm;

  @NonNull
  public final ImageView imageStaircase;

  @NonNull
  public final ImageView imageSwap;

  @NonNull
  public final ImageView imageType;

  /**
   * Comes from id layout_journeys_header, not from an id named journeysHeader.
   */
  @NonNull
  public final ConstraintLayout journeysHeader;

  @NonNull
  public final ConstraintLayout layoutSecondary;

  @NonNull
  public final View layoutSecondaryShadow;

  /**
   * A LineWarningView from the app's own ui package, so the layout must declare that class at
   * line_label_layout or the typed assignment in bind fails.
   */
  @NonNull
  public final LineWarningView lineLabelLayout;

  @NonNull
  public final LinearLayout linearLayoutJourney;

  @NonNull
  public final ViewPager2 pagerJourneys;

  @NonNull
  public final RecyclerView recyclerViewStopPoints;

  @NonNull
  public final ConstraintLayout relativeLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewFrom;

  @NonNull
  public final TextView textViewPlaces;

  @NonNull
  public final TextView textViewPlacesHandicap;

  @NonNull
  public final TextView textViewSecondary;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewSwap;

  @NonNull
  public final TextView textViewTo;

  @NonNull
  public final TextView titleTextView;

  private FragmentAppBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton,
      @NonNull ImageView buttonAlert, @NonNull ImageView buttonClose,
      @NonNull ImageView buttonDownload, @NonNull ImageView buttonEdit,
      @NonNull ConstraintLayout containerParking, @NonNull FloatingActionButton fabJourney,
      @NonNull FloatingActionButton fabGarneTia, @NonNull LinearLayout favoriteBike,
      @NonNull ImageView favoriteBikeIcon, @NonNull TextView favoriteBikeText,
      @NonNull LinearLayout favoriteParking, @NonNull ImageView favoriteParkingIcon,
      @NonNull TextView favoriteParkingText, @NonNull View hitBoxExpand,
      @NonNull ImageView imageAccessibility, @NonNull ImageView imageElevator,
      @NonNull ImageView imageEscalator, @NonNull ImageView imageExpand,
      @NonNull ImageView imageParking, @NonNull ImageView imagePlacesHandicap,
      @NonNull ImageView imagePrm, @NonNull ImageView imageStaircase, @NonNull ImageView imageSwap,
      @NonNull ImageView imageType, @NonNull ConstraintLayout journeysHeader,
      @NonNull ConstraintLayout layoutMain, @NonNull View layoutMainShadow,
      @NonNull ConstraintLayout layoutSecondary, @NonNull View layoutSecondaryShadow,
      @NonNull LineWarningView lineLabelLayout, @NonNull LinearLayout linearLayoutJourney,
      @NonNull ConstraintLayout root, @NonNull ViewPager2 pagerJourneys,
      @NonNull LinearLayout parkingInfoLayout, @NonNull RecyclerView recyclerViewStopPoints,
      @NonNull ConstraintLayout relativeLine, @NonNull TabLayout tabLayout,
      @NonNull TextView textViewDate, @NonNull TextView textViewFrom,
      @NonNull TextView textViewPlaces, @NonNull TextView textViewPlacesHandicap,
      @NonNull TextView textViewSecondary, @NonNull TextView textViewSubTitle,
      @NonNull TextView textViewSwap, @NonNull TextView textViewTo, @NonNull TextView titleTextView) {
    // Arguments arrive in the exact order bind passes them; many share a type such as ImageView or
    // TextView, so swapping two in that call would still compile and would bind the wrong view to
    // a field.
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.buttonAlert = buttonAlert;
    this.buttonClose = buttonClose;
    this.buttonDownload = buttonDownload;
    this.buttonEdit = buttonEdit;
    this.containerParking = containerParking;
    this.fabJourney = fabJourney;
    this.fabGarneTia = fabGarneTia;
    this.favoriteBike = favoriteBike;
    this.favoriteBikeIcon = favoriteBikeIcon;
    this.favoriteBikeText = favoriteBikeText;
    this.favoriteParking = favoriteParking;
    this.favoriteParkingIcon = favoriteParkingIcon;
    this.favoriteParkingText = favoriteParkingText;
    this.hitBoxExpand = hitBoxExpand;
    this.imageAccessibility = imageAccessibility;
    this.imageElevator = imageElevator;
    this.imageEscalator = imageEscalator;
    this.imageExpand = imageExpand;
    this.imageParking = imageParking;
    this.imagePlacesHandicap = imagePlacesHandicap;
    this.imagePrm = imagePrm;
    this.imageStaircase = imageStaircase;
    this.imageSwap = imageSwap;
    this.imageType = imageType;
    this.journeysHeader = journeysHeader;
    this.layoutSecondary = layoutSecondary;
    this.layoutSecondaryShadow = layoutSecondaryShadow;
    this.lineLabelLayout = lineLabelLayout;
    this.linearLayoutJourney = linearLayoutJourney;
    this.pagerJourneys = pagerJourneys;
    this.recyclerViewStopPoints = recyclerViewStopPoints;
    this.relativeLine = relativeLine;
    this.tabLayout = tabLayout;
    this.textViewDate = textViewDate;
    this.textViewFrom = textViewFrom;
    this.textViewPlaces = textViewPlaces;
    this.textViewPlacesHandicap = textViewPlacesHandicap;
    this.textViewSecondary = textViewSecondary;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewSwap = textViewSwap;
    this.textViewTo = textViewTo;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the view that was handed to bind, already cast to ConstraintLayout; after
   * inflateAndAttach with attach true it is a child of the given parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, so the root's
    // own layout attributes are dropped and the view stays detached until the caller adds it
    // somewhere.
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * parent may be null only when attach is false; with attach true, parent.addView runs, so a null
   * parent throws NullPointerException before any binding takes place.
   */
  @NonNull
  public static FragmentAppBarBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    // Passing parent with attachToRoot false still lets the inflater build layout parameters from
    // the root's attributes, while the actual attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_app_bar_, parent, false);
    if (attach) {
      // Attaching happens before bind, so if bind then throws, the inflated view remains inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each result goes into a typed local, so a view of the wrong class at a matching id throws
   * ClassCastException at that assignment instead of being reported as missing.
   */
  @NonNull
  public static FragmentAppBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup first stores its id in id, so each break leaves the block with id naming the
    // lookup that failed, and only the full sequence reaches the return inside. For example, if
    // both button_close and textView_to are absent, the button_close check breaks first and the
    // message names button_close.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_alert;
      ImageView buttonAlert = ViewBindings.findChildViewById(rootView, id);
      if (buttonAlert == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_download;
      ImageView buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.button_edit;
      ImageView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.container_parking;
      ConstraintLayout containerParking = ViewBindings.findChildViewById(rootView, id);
      if (containerParking == null) {
        break missingId;
      }

      id = R.id.fab_journey;
      FloatingActionButton fabJourney = ViewBindings.findChildViewById(rootView, id);
      if (fabJourney == null) {
        break missingId;
      }

      id = R.id.fab_near_stop;
      FloatingActionButton fabGarneTia = ViewBindings.findChildViewById(rootView, id);
      if (fabGarneTia == null) {
        break missingId;
      }

      id = R.id.favorite_bike;
      LinearLayout favoriteBike = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBike == null) {
        break missingId;
      }

      id = R.id.favorite_bike_iv;
      ImageView favoriteBikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBikeIcon == null) {
        break missingId;
      }

      id = R.id.favorite_bike_tv;
      TextView favoriteBikeText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBikeText == null) {
        break missingId;
      }

      id = R.id.favorite_parking;
      LinearLayout favoriteParking = ViewBindings.findChildViewById(rootView, id);
      if (favoriteParking == null) {
        break missingId;
      }

      id = R.id.favorite_parking_iv;
      ImageView favoriteParkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteParkingIcon == null) {
        break missingId;
      }

      id = R.id.favorite_parking_tv;
      TextView favoriteParkingText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteParkingText == null) {
        break missingId;
      }

      id = R.id.hit_box_expand;
      View hitBoxExpand = ViewBindings.findChildViewById(rootView, id);
      if (hitBoxExpand == null) {
        break missingId;
      }

      id = R.id.imageView_accessibility;
      ImageView imageAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (imageAccessibility == null) {
        break missingId;
      }

      id = R.id.imageView_elevator;
      ImageView imageElevator = ViewBindings.findChildViewById(rootView, id);
      if (imageElevator == null) {
        break missingId;
      }

      id = R.id.imageView_escalator;
      ImageView imageEscalator = ViewBindings.findChildViewById(rootView, id);
      if (imageEscalator == null) {
        break missingId;
      }

      id = R.id.imageView_expand;
      ImageView imageExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.imageView_parking;
      ImageView imageParking = ViewBindings.findChildViewById(rootView, id);
      if (imageParking == null) {
        break missingId;
      }

      id = R.id.imageView_placesHandicap;
      ImageView imagePlacesHandicap = ViewBindings.findChildViewById(rootView, id);
      if (imagePlacesHandicap == null) {
        break missingId;
      }

      id = R.id.imageView_prm;
      ImageView imagePrm = ViewBindings.findChildViewById(rootView, id);
      if (imagePrm == null) {
        break missingId;
      }

      id = R.id.imageView_staircase;
      ImageView imageStaircase = ViewBindings.findChildViewById(rootView, id);
      if (imageStaircase == null) {
        break missingId;
      }

      id = R.id.imageView_swap;
      ImageView imageSwap = ViewBindings.findChildViewById(rootView, id);
      if (imageSwap == null) {
        break missingId;
      }

      id = R.id.imageView_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.layout_journeys_header;
      ConstraintLayout journeysHeader = ViewBindings.findChildViewById(rootView, id);
      if (journeysHeader == null) {
        break missingId;
      }

      // layout_main, layout_main_shadow and parking_info_layout have no public field, yet bind
      // still requires them, so removing any of them from the layout makes bind throw.
      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_main_shadow;
      View layoutMainShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainShadow == null) {
        break missingId;
      }

      id = R.id.layout_secondary;
      ConstraintLayout layoutSecondary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondary == null) {
        break missingId;
      }

      id = R.id.layout_secondary_shadow;
      View layoutSecondaryShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondaryShadow == null) {
        break missingId;
      }

      id = R.id.line_label_layout;
      LineWarningView lineLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLabelLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout_journey;
      LinearLayout linearLayoutJourney = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJourney == null) {
        break missingId;
      }

      // The root cast sits in the middle of the lookups, after linearLayout_journey is found; a
      // root that is not a ConstraintLayout throws ClassCastException here, so the later ids are
      // never checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.pager_journeys;
      ViewPager2 pagerJourneys = ViewBindings.findChildViewById(rootView, id);
      if (pagerJourneys == null) {
        break missingId;
      }

      id = R.id.parking_info_layout;
      LinearLayout parkingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkingInfoLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewStopPoints;
      RecyclerView recyclerViewStopPoints = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStopPoints == null) {
        break missingId;
      }

      id = R.id.relative_line;
      ConstraintLayout relativeLine = ViewBindings.findChildViewById(rootView, id);
      if (relativeLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_from;
      TextView textViewFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrom == null) {
        break missingId;
      }

      id = R.id.textView_places;
      TextView textViewPlaces = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaces == null) {
        break missingId;
      }

      id = R.id.textView_placesHandicap;
      TextView textViewPlacesHandicap = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlacesHandicap == null) {
        break missingId;
      }

      id = R.id.textView_secondary;
      TextView textViewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondary == null) {
        break missingId;
      }

      id = R.id.textView_sub_title;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.textView_swap;
      TextView textViewSwap = ViewBindings.findChildViewById(rootView, id);
      if (textViewSwap == null) {
        break missingId;
      }

      id = R.id.textView_to;
      TextView textViewTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTo == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView goes in twice, as rootLayout and as
      // the root local, and both refer to the same object.
      return new FragmentAppBarBinding((ConstraintLayout) rootView, backButton, buttonAlert,
          buttonClose, buttonDownload, buttonEdit, containerParking, fabJourney, fabGarneTia,
          favoriteBike, favoriteBikeIcon, favoriteBikeText, favoriteParking, favoriteParkingIcon,
          favoriteParkingText, hitBoxExpand, imageAccessibility, imageElevator, imageEscalator,
          imageExpand, imageParking, imagePlacesHandicap, imagePrm, imageStaircase, imageSwap,
          imageType, journeysHeader, layoutMain, layoutMainShadow, layoutSecondary,
          layoutSecondaryShadow, lineLabelLayout, linearLayoutJourney, root, pagerJourneys,
          parkingInfoLayout, recyclerViewStopPoints, relativeLine, tabLayout, textViewDate,
          textViewFrom, textViewPlaces, textViewPlacesHandicap, textViewSecondary, textViewSubTitle,
          textViewSwap, textViewTo, titleTextView);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // ends in something like id/button_close rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
