/*
 * Gives typed access to the views of a passage sub-item cell whose root is a MotionLayout: action
 * buttons, destination and time text views, real-time icons, arrows and separators. inflate
 * creates the layout and passes it to bind, which resolves twenty-six children by id in a fixed
 * order and builds the binding only when every one is found. motionRoot is not looked up but is
 * the root itself, so it and getRoot return the same object.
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

public final class CellPassageSubitemBinding {
  /**
   * The MotionLayout passed to bind; motionRoot references this same instance.
   */
  private final MotionLayout rootView;

  public final ImageButton alertButton;

  public final ImageView arrowDown;

  public final View bottomBorder;

  /**
   * A MotionLayout found among the root's descendants, distinct from the root MotionLayout held in
   * motionRoot.
   */
  public final MotionLayout downArrowMotionLayout;

  public final ImageView favoriteArrow;

  public final ImageButton favoriteButton;

  public final ImageView favoriteView;

  public final ImageView imageViewRealTime1;

  public final ImageView imageViewRealTime2;

  /**
   * Found by id like the other children, so it is a descendant of the root and never the root
   * itself.
   */
  public final ConstraintLayout layoutTop;

  public final TextView lineDestination;

  public final TextView lineDestinationFavorite;

  /**
   * A ComposeView, so its content comes from Compose rather than from child views in the layout.
   */
  public final ComposeView lineLabelLayout;

  public final LinearLayout lineLayout;

  public final View lineLeft;

  public final View lineRight;

  public final TextView lineTime;

  public final TextView lineTime2;

  public final LinearLayout menuView;

  /**
   * Assigned from the root view, not found by id, so it always equals getRoot().
   */
  public final MotionLayout motionRoot;

  public final ImageButton routeButton;

  public final ImageButton schedulesButton;

  public final View subitemSeparator;

  public final LinearLayout timeLayout;

  public final ImageView transportModeView;

  public final ImageView upArrow;

  public final ImageButton warningButton;

  /**
   * Receives only views bind has already checked for null; the constructor stores them without
   * further checks.
   */
  private CellPassageSubitemBinding(MotionLayout rootView,
      ImageButton alertButton, ImageView arrowDown, View bottomBorder,
      MotionLayout downArrowMotionLayout, ImageView favoriteArrow,
      ImageButton favoriteButton, ImageView favoriteView,
      ImageView imageViewRealTime1, ImageView imageViewRealTime2,
      ConstraintLayout layoutTop, TextView lineDestination,
      TextView lineDestinationFavorite, ComposeView lineLabelLayout,
      LinearLayout lineLayout, View lineLeft, View lineRight,
      TextView lineTime, TextView lineTime2, LinearLayout menuView,
      MotionLayout motionRoot, ImageButton routeButton,
      ImageButton schedulesButton, View subitemSeparator,
      LinearLayout timeLayout, ImageView transportModeView,
      ImageView upArrow, ImageButton warningButton) {
    this.rootView = rootView;
    this.alertButton = alertButton;
    this.arrowDown = arrowDown;
    this.bottomBorder = bottomBorder;
    this.downArrowMotionLayout = downArrowMotionLayout;
    this.favoriteArrow = favoriteArrow;
    this.favoriteButton = favoriteButton;
    this.favoriteView = favoriteView;
    this.imageViewRealTime1 = imageViewRealTime1;
    this.imageViewRealTime2 = imageViewRealTime2;
    this.layoutTop = layoutTop;
    this.lineDestination = lineDestination;
    this.lineDestinationFavorite = lineDestinationFavorite;
    this.lineLabelLayout = lineLabelLayout;
    this.lineLayout = lineLayout;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTime = lineTime;
    this.lineTime2 = lineTime2;
    this.menuView = menuView;
    this.motionRoot = motionRoot;
    this.routeButton = routeButton;
    this.schedulesButton = schedulesButton;
    this.subitemSeparator = subitemSeparator;
    this.timeLayout = timeLayout;
    this.transportModeView = transportModeView;
    this.upArrow = upArrow;
    this.warningButton = warningButton;
  }

  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root is inflated without parent layout params and
   * never attached.
   */
  public static CellPassageSubitemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellPassageSubitemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root is returned even when a parent is given; attaching
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_passage_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and exits the labeled block at the first null, so a
   * layout missing several views reports only the earliest one. Example: if both favoriteButton
   * and warningButton are absent, the exception names favoriteButton because it is checked first.
   */
  public static CellPassageSubitemBinding bind(View rootView) {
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

      id = R.id.imageView_real_time_1;
      ImageView imageViewRealTime1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRealTime1 == null) {
        break missingId;
      }

      id = R.id.imageView_real_time_2;
      ImageView imageViewRealTime2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRealTime2 == null) {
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

      // findChildViewById searches only below the root, so the root cannot be found by id; it is
      // taken by casting instead, which throws ClassCastException if the root is not a
      // MotionLayout.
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

      // Reached only when all twenty-six lookups succeeded; rootView and motionRoot receive the
      // same cast root.
      return new CellPassageSubitemBinding((MotionLayout) rootView, alertButton, arrowDown,
          bottomBorder, downArrowMotionLayout, favoriteArrow, favoriteButton, favoriteView,
          imageViewRealTime1, imageViewRealTime2, layoutTop, lineDestination, lineDestinationFavorite,
          lineLabelLayout, lineLayout, lineLeft, lineRight, lineTime, lineTime2, menuView, motionRoot,
          routeButton, schedulesButton, subitemSeparator, timeLayout, transportModeView, upArrow,
          warningButton);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
