/*
 * Inflates R.layout.garnetia_arrow and checks that its required children are present before
 * returning a binding. bind looks for arrow_down, line_left, line_right and margin in that order
 * and throws with the first missing name. After that check, only the root is kept.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * Binds R.layout.garnetia_arrow, whose root must be a MotionLayout; the root is exposed both
 * through getRoot and the motionLayout field.
 */
public final class GarnetiaArrowBinding implements ViewBinding {
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  private final MotionLayout rootLayout;

  /**
   * Receives child views that bind has already confirmed exist. Both MotionLayout arguments come
   * from the same cast of the inflated root.
   */
  private GarnetiaArrowBinding(@NonNull MotionLayout rootLayout, @NonNull ImageView arrowDown,
      @NonNull MotionLayout rootView, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull View margin) {
    this.rootLayout = rootLayout;
    this.motionLayout = rootView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GarnetiaArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarnetiaArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. With attachToParent true, parent
    // must be non-null, and the root is then added as its last child.
    View root = inflater.inflate(R.layout.garnetia_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarnetiaArrowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      // The cast happens after arrow_down is found. If the root is not a MotionLayout and
      // arrow_down is missing, the error names the missing ID first. If arrow_down is present, a
      // wrong root type fails here with ClassCastException.
      MotionLayout rootView2 = (MotionLayout) rootView;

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

      return new GarnetiaArrowBinding((MotionLayout) rootView, arrowDown, rootView2, lineLeft,
          lineRight, margin);
    }
    // id still holds the last ID looked up, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
