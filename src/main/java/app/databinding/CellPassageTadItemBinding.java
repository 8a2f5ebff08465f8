/*
 * Gives typed access to the views of a passage cell variant whose root is a MotionLayout, with
 * buttons, destination text, arrows and layout containers. inflate passes the inflated view to
 * bind, which resolves eighteen children by id in a fixed order and throws on the first missing
 * one. motionRoot is the root itself rather than a looked-up child, so it matches getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class CellPassageTadItemBinding {
  /**
   * The MotionLayout passed to bind, shared with the motionRoot field.
   */
  private final MotionLayout rootView;

  public final ImageButton alertButton;

  public final ImageView arrowDown;

  public final View bottomBorder;

  /**
   * A MotionLayout found below the root, separate from the root MotionLayout held in motionRoot.
   */
  public final MotionLayout downArrowMotionLayout;

  public final ConstraintLayout layoutTop;

  public final TextView lineDestination;

  /**
   * A ComposeView, so its content is supplied through Compose rather than child views.
   */
  public final ComposeView lineLabelLayout;

  public final LinearLayout lineLayout;

  public final View lineLeft;

  public final View lineRight;

  public final LinearLayout menuView;

  /**
   * Set from the root view rather than by id lookup, so it is the same instance getRoot returns.
   */
  public final MotionLayout motionRoot;

  public final ImageButton routeButton;

  public final ImageButton schedulesButton;

  public final View subitemSeparator;

  public final LinearLayout timefavoriteLayout;

  public final ImageView transportModeView;

  public final ImageView upArrow;

  public final ImageButton warningButton;

  /**
   * Receives only views bind has confirmed non-null; the constructor just stores them.
   */
  private CellPassageTadItemBinding(MotionLayout rootView,
      ImageButton alertButton, ImageView arrowDown, View bottomBorder,
      MotionLayout downArrowMotionLayout, ConstraintLayout layoutTop,
      TextView lineDestination, ComposeView lineLabelLayout,
      LinearLayout lineLayout, View lineLeft, View lineRight,
      LinearLayout menuView, MotionLayout motionRoot,
      ImageButton routeButton, ImageButton schedulesButton,
      View subitemSeparator, LinearLayout timefavoriteLayout,
      ImageView transportModeView, ImageView upArrow,
      ImageButton warningButton) {
    this.rootView = rootView;
    this.alertButton = alertButton;
    this.arrowDown = arrowDown;
    this.bottomBorder = bottomBorder;
    this.downArrowMotionLayout = downArrowMotionLayout;
    this.layoutTop = layoutTop;
    this.lineDestination = lineDestination;
    this.lineLabelLayout = lineLabelLayout;
    this.lineLayout = lineLayout;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.menuView = menuView;
    this.motionRoot = motionRoot;
    this.routeButton = routeButton;
    this.schedulesButton = schedulesButton;
    this.subitemSeparator = subitemSeparator;
    this.timefavoriteLayout = timefavoriteLayout;
    this.transportModeView = transportModeView;
    this.upArrow = upArrow;
    this.warningButton = warningButton;
  }

  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists; passing attachToParent true with a null parent throws at
   * addView.
   */
  public static CellPassageTadItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false here so the root view is returned; adding it to the parent is left to the
    // explicit addView.
    View root = inflater.inflate(R.layout.cell_passage_tad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and leaves the labeled block at the first null, so only the
   * earliest missing view is reported. Example: with lineLeft and upArrow both absent, the
   * exception names lineLeft.
   */
  public static CellPassageTadItemBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.alertButton;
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
      ComposeView lineLabelLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The root cannot be found by findChildViewById, which skips the view it is given, so it is
      // cast directly; a root that is not a MotionLayout throws ClassCastException here.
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

      // Reached only after all eighteen lookups succeed; the same cast root fills both rootView
      // and motionRoot.
      return new CellPassageTadItemBinding((MotionLayout) rootView, alertButton, arrowDown,
          bottomBorder, downArrowMotionLayout, layoutTop, lineDestination, lineLabelLayout, lineLayout,
          lineLeft, lineRight, menuView, motionRoot, routeButton, schedulesButton, subitemSeparator,
          timefavoriteLayout, transportModeView, upArrow, warningButton);
    }
    // id still holds the failed lookup, so its resource name identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
