/*
 * Binds the cell_parking_ride layout, whose MotionLayout root contains map and favorite buttons, a
 * nested MotionLayout, a real-time icon, a menu, a separator, place and title texts, plus seven
 * other views that are only checked. bind searches fifteen children in a fixed order and casts the
 * root once between menuView and pr_iv. The first missing child causes a NullPointerException
 * naming its id. Both inflate overloads go through bind, and the root MotionLayout is exposed both
 * by getRoot and by the motionLayout field.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellParkingRideBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageButton buttonMap;

  @NonNull
  public final MotionLayout downArrowMotionLayout;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageView imageViewRealTime;

  @NonNull
  public final LinearLayout menuView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final View subitemSeparator;

  @NonNull
  public final TextView textViewPlaces;

  @NonNull
  public final TextView textViewTitle;

  /**
   * bind checks arrowDown, bottomBorder, layoutTop, lineLeft, lineRight, prIv and upArrow for
   * presence and passes them in, but they are not stored. rootView and motionLayout receive the
   * same instance.
   */
  private CellParkingRideBinding(@NonNull MotionLayout rootView, @NonNull ImageView arrowDown,
      @NonNull View bottomBorder, @NonNull ImageButton buttonMap,
      @NonNull MotionLayout downArrowMotionLayout, @NonNull ImageButton favoriteButton,
      @NonNull ImageView imageViewRealTime, @NonNull ConstraintLayout layoutTop,
      @NonNull View lineLeft, @NonNull View lineRight, @NonNull LinearLayout menuView,
      @NonNull MotionLayout motionLayout, @NonNull ImageView prIv,
      @NonNull View subitemSeparator, @NonNull TextView textViewPlaces,
      @NonNull TextView textViewTitle, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.buttonMap = buttonMap;
    this.downArrowMotionLayout = downArrowMotionLayout;
    this.favoriteButton = favoriteButton;
    this.imageViewRealTime = imageViewRealTime;
    this.menuView = menuView;
    this.motionLayout = motionLayout;
    this.subitemSeparator = subitemSeparator;
    this.textViewPlaces = textViewPlaces;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the same object as motionLayout.
    return rootView;
  }

  @NonNull
  public static CellParkingRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellParkingRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the cell's MotionLayout rather than the parent, while the
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.cell_parking_ride, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellParkingRideBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the last looked-up id.
    int id;
    // Example of the order: if button_map is absent, arrow_down and bottomBorder were found, id
    // holds R.id.button_map, and the remaining twelve lookups and the root cast never run.
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.button_map;
      ImageButton buttonMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonMap == null) {
        break missingId;
      }

      id = R.id.down_arrow_motion_layout;
      // down_arrow_motion_layout is a nested MotionLayout found by id. It is a separate view from
      // the root that motionLayout refers to.
      MotionLayout downArrowMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (downArrowMotionLayout == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.imageView_real_time;
      ImageView imageViewRealTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRealTime == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.menuView;
      LinearLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it can't be missing. A root that is not a
      // MotionLayout throws ClassCastException here, after menuView is found but before pr_iv is
      // searched.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.pr_iv;
      ImageView prIv = ViewBindings.findChildViewById(rootView, id);
      if (prIv == null) {
        break missingId;
      }

      id = R.id.subitem_separator;
      View subitemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subitemSeparator == null) {
        break missingId;
      }

      id = R.id.textView_places;
      TextView textViewPlaces = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaces == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      // up_arrow is looked up last, so it is reported only when all fourteen earlier children
      // exist.
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // The already cast motionLayout fills both the root argument and the motionLayout argument,
      // so getRoot and the field always refer to one object.
      return new CellParkingRideBinding(motionLayout, arrowDown, bottomBorder,
          buttonMap, downArrowMotionLayout, favoriteButton, imageViewRealTime, layoutTop, lineLeft,
          lineRight, menuView, motionLayout, prIv, subitemSeparator, textViewPlaces, textViewTitle,
          upArrow);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
