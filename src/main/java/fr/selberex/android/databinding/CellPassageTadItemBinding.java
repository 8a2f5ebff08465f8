/*
 * Gives typed access to the views of the cell_passage_tad_item layout. The control path matches
 * the other item bindings: inflate and inflateAndAttach inflate the layout and call bind. bind
 * checks each required child id in turn and throws on the first missing one. The private
 * constructor then keeps a smaller set of views as fields, covering the menu buttons, arrow,
 * separator and label view. The root must be a MotionLayout and is both the getRoot value and
 * motionRoot.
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
 * Fields are final and fixed at construction, so each instance serves exactly one inflated tree.
 */
@SuppressWarnings("all")
public final class CellPassageTadItemBinding implements ViewBinding {
  /**
   * Holds the same object as motionRoot, since bind passes rootView for both parameters.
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
  public final LineWarningView lineLabelLayout;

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
  public final ImageButton warningButton;

  /**
   * Only bind calls this, after checking every view for null. bottomBorder, layoutTop,
   * lineDestination, lineLayout, lineLeft, lineRight, timefavoriteLayout, transportModeView and
   * upArrow must be present but are not stored.
   */
  private CellPassageTadItemBinding(@NonNull MotionLayout rootView,
      @NonNull ImageButton alertButton, @NonNull ImageView arrowDown, @NonNull View bottomBorder,
      @NonNull MotionLayout downArrowMotionLayout, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView lineDestination, @NonNull LineWarningView lineLabelLayout,
      @NonNull LinearLayout lineLayout, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull LinearLayout menuView, @NonNull MotionLayout motionRoot,
      @NonNull ImageButton routeButton, @NonNull ImageButton schedulesButton,
      @NonNull View subitemSeparator, @NonNull LinearLayout timefavoriteLayout,
      @NonNull ImageView transportModeView, @NonNull ImageView upArrow,
      @NonNull ImageButton warningButton) {
    this.rootLayout = rootView;
    this.alertButton = alertButton;
    this.arrowDown = arrowDown;
    this.downArrowMotionLayout = downArrowMotionLayout;
    this.lineLabelLayout = lineLabelLayout;
    this.menuView = menuView;
    this.motionRoot = motionRoot;
    this.routeButton = routeButton;
    this.schedulesButton = schedulesButton;
    this.subitemSeparator = subitemSeparator;
    this.warningButton = warningButton;
  }

  /**
   * Gives the MotionLayout the binding wraps; it has no parent after inflate.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout root produce no LayoutParams.
   */
  @NonNull
  public static CellPassageTadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added to it with
   * addView.
   */
  @NonNull
  public static CellPassageTadItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent, while parent
    // still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.cell_passage_tad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports the first absent one. For example, if a layout lacks
   * both menuView and warningButton, the message names menuView. A view of the wrong type under a
   * listed id raises ClassCastException instead.
   */
  @NonNull
  public static CellPassageTadItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.alertButton;
      // Lookup covers rootView's children and their descendants, not rootView itself.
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

      id = R.id.menuView;
      LinearLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      // The root is used directly; the cast fails with ClassCastException when the layout root is
      // not a MotionLayout.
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

      // Every lookup above has returned non-null by this point, so the binding is built with no
      // null field.
      return new CellPassageTadItemBinding((MotionLayout) rootView, alertButton, arrowDown,
          bottomBorder, downArrowMotionLayout, layoutTop, lineDestination, lineLabelLayout,
          lineLayout, lineLeft, lineRight, menuView, motionRoot, routeButton, schedulesButton,
          subitemSeparator, timefavoriteLayout, transportModeView, upArrow, warningButton);
    }
    // id holds the id whose lookup failed; getResourceName yields its full package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
