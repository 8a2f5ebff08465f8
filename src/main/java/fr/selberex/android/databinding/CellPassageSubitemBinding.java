/*
 * Gives typed access to the views of the cell_passage_subitem layout, so callers avoid repeated id
 * lookups. inflate and inflateAndAttach both inflate the layout and then call bind; a caller can
 * also pass an already inflated root straight to bind. bind looks up each required child by id in
 * a fixed order and throws as soon as one is missing. Otherwise it hands every view to the private
 * constructor, which keeps only the views exposed as fields. The root must be a MotionLayout, and
 * that same object backs both getRoot and the motionRoot field.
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
import fr.selberex.android.ui.lineWarning.LineWarningView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once, so an instance stays tied to the one view tree it was built
 * from; another tree needs a new instance from bind.
 */
@SuppressWarnings("all")
public final class CellPassageSubitemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same rootView for this field and for motionRoot, so both
   * hold one object.
   */
  @NonNull
  private final MotionLayout rootLayout;

  @NonNull
  public final ImageButton alertButton;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final MotionLayout downArrowMotionLayout;

  @NonNull
  public final ImageView favoriteArrow;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageView favoriteView;

  @NonNull
  public final TextView lineDestination;

  @NonNull
  public final TextView lineDestinationFavorite;

  @NonNull
  public final LineWarningView lineLabelLayout;

  @NonNull
  public final TextView lineTime;

  @NonNull
  public final TextView lineTime2;

  @NonNull
  public final LinearLayout menuView;

  @NonNull
  public final MotionLayout motionRoot;

  @NonNull
  public final ImageButton routeButton;

  @NonNull
  public final ImageButton schedulesButton;

  @NonNull
  public final View subitemSeparator;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final ImageView transportModeView;

  @NonNull
  public final ImageButton warningButton;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * bottomBorder, layoutTop, lineLayout, lineLeft, lineRight, timefavoriteLayout and upArrow must
   * exist in the layout but get no field here.
   */
  private CellPassageSubitemBinding(@NonNull MotionLayout rootView,
      @NonNull ImageButton alertButton, @NonNull ImageView arrowDown, @NonNull View bottomBorder,
      @NonNull MotionLayout downArrowMotionLayout, @NonNull ImageView favoriteArrow,
      @NonNull ImageButton favoriteButton, @NonNull ImageView favoriteView,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView lineDestination,
      @NonNull TextView lineDestinationFavorite, @NonNull LineWarningView lineLabelLayout,
      @NonNull LinearLayout lineLayout, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull TextView lineTime, @NonNull TextView lineTime2, @NonNull LinearLayout menuView,
      @NonNull MotionLayout motionRoot, @NonNull ImageButton routeButton,
      @NonNull ImageButton schedulesButton, @NonNull View subitemSeparator,
      @NonNull LinearLayout timeLayout, @NonNull LinearLayout timefavoriteLayout,
      @NonNull ImageView transportModeView, @NonNull ImageView upArrow,
      @NonNull ImageButton warningButton) {
    this.rootLayout = rootView;
    this.alertButton = alertButton;
    this.arrowDown = arrowDown;
    this.downArrowMotionLayout = downArrowMotionLayout;
    this.favoriteArrow = favoriteArrow;
    this.favoriteButton = favoriteButton;
    this.favoriteView = favoriteView;
    this.lineDestination = lineDestination;
    this.lineDestinationFavorite = lineDestinationFavorite;
    this.lineLabelLayout = lineLabelLayout;
    this.lineTime = lineTime;
    this.lineTime2 = lineTime2;
    this.menuView = menuView;
    // Same view as rootLayout; exposed under this name so callers can reach the MotionLayout root
    // through a public field.
    this.motionRoot = motionRoot;
    this.routeButton = routeButton;
    this.schedulesButton = schedulesButton;
    this.subitemSeparator = subitemSeparator;
    this.timeLayout = timeLayout;
    this.transportModeView = transportModeView;
    this.warningButton = warningButton;
  }

  /**
   * Gives the MotionLayout the binding was built on; after inflate it has no parent until a caller
   * adds it somewhere.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passing a null parent means the layout's own layout_ attributes on the root get no
   * LayoutParams; use inflateAndAttach with the target container when those sizes matter.
   */
  @NonNull
  public static CellPassageSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on parent in
   * the other case.
   */
  @NonNull
  public static CellPassageSubitemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false builds LayoutParams from the layout's
    // layout_ attributes and returns the layout root itself rather than parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.cell_passage_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MotionLayout holding every id checked below. The lookups run in a fixed
   * order, so the first absent id decides the error: if both arrow_down and favorite_arrow are
   * missing, the message names arrow_down. A view that exists under an id but has another type
   * fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static CellPassageSubitemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.alertButton;
      // findChildViewById searches the children of rootView and their descendants, so an id placed
      // on rootView itself would not be found here.
      ImageButton alertButton = ViewBindings.findChildViewById(rootView, id);
      if (alertButton == null) {
        break missingId;
      }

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

      id = R.id.down_arrow_motion_layout;
      MotionLayout downArrowMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (downArrowMotionLayout == null) {
        break missingId;
      }

      id = R.id.favorite_arrow;
      ImageView favoriteArrow = ViewBindings.findChildViewById(rootView, id);
      if (favoriteArrow == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.favoriteView;
      ImageView favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lineDestination;
      TextView lineDestination = ViewBindings.findChildViewById(rootView, id);
      if (lineDestination == null) {
        break missingId;
      }

      id = R.id.lineDestinationFavorite;
      TextView lineDestinationFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lineDestinationFavorite == null) {
        break missingId;
      }

      id = R.id.line_label_layout;
      LineWarningView lineLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLabelLayout == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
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

      id = R.id.lineTime;
      TextView lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.lineTime2;
      TextView lineTime2 = ViewBindings.findChildViewById(rootView, id);
      if (lineTime2 == null) {
        break missingId;
      }

      id = R.id.menuView;
      LinearLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; the cast throws ClassCastException if
      // the root is not a MotionLayout, before routeButton and the later ids are checked.
      MotionLayout motionRoot = (MotionLayout) rootView;

      id = R.id.routeButton;
      ImageButton routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.schedulesButton;
      ImageButton schedulesButton = ViewBindings.findChildViewById(rootView, id);
      if (schedulesButton == null) {
        break missingId;
      }

      id = R.id.subitem_separator;
      View subitemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subitemSeparator == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timefavorite_layout;
      LinearLayout timefavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (timefavoriteLayout == null) {
        break missingId;
      }

      id = R.id.transportModeView;
      ImageView transportModeView = ViewBindings.findChildViewById(rootView, id);
      if (transportModeView == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      id = R.id.warningButton;
      ImageButton warningButton = ViewBindings.findChildViewById(rootView, id);
      if (warningButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so the constructor receives no null view.
      return new CellPassageSubitemBinding((MotionLayout) rootView, alertButton, arrowDown,
          bottomBorder, downArrowMotionLayout, favoriteArrow, favoriteButton, favoriteView,
          layoutTop, lineDestination, lineDestinationFavorite, lineLabelLayout, lineLayout, lineLeft,
          lineRight, lineTime, lineTime2, menuView, motionRoot, routeButton, schedulesButton,
          subitemSeparator, timeLayout, timefavoriteLayout, transportModeView, upArrow,
          warningButton);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
