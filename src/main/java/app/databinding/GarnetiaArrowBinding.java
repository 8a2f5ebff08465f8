/*
 * Binds the garnetia_arrow layout, whose root must be a MotionLayout, into an arrow image, two
 * line views and a margin view. Both inflate methods end in bind, which checks the four child ids
 * in order and throws, naming the first missing one, before any instance exists. rootLayout is the
 * root itself, so it and getRoot return the same MotionLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * View binding for R.layout.garnetia_arrow, whose root is a MotionLayout.
 */
public final class GarnetiaArrowBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  /**
   * Same object as the root; bind takes it from the cast, not from an id lookup.
   */
  @NonNull
  public final MotionLayout rootLayout;

  /**
   * This field and the next two are plain View fields, so any view type carrying these ids is
   * accepted.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final View margin;

  private GarnetiaArrowBinding(@NonNull MotionLayout rootView, @NonNull ImageView arrowDown,
      @NonNull MotionLayout rootLayout, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull View margin) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.rootLayout = rootLayout;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.margin = margin;
  }

  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarnetiaArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarnetiaArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the MotionLayout itself; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.garnetia_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarnetiaArrowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the exception code, with id set to the failing id.
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      // Because the cast follows the arrow lookup, a root of the wrong type throws
      // ClassCastException only when arrow_down exists.
      MotionLayout rootView_ = (MotionLayout) rootView;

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

      id = R.id.margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      return new GarnetiaArrowBinding((MotionLayout) rootView, arrowDown, rootView_, lineLeft,
          lineRight, margin);
    }
    // Example: if arrow_down and line_left exist but line_right does not, id is R.id.line_right
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
