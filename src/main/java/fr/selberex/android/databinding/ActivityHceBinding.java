/*
 * Wraps the activity_hce layout, whose binding requires no child views, so bind() only checks the
 * root for null and casts it to ConstraintLayout; both inflate overloads end in bind().
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fr.selberex.android.R;

/**
 * A view binding class for the layout file {@code res/layout/activity_hce.xml}.
 */
@SuppressWarnings("ALL")
public final class ActivityHceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityHceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, which is the view bind() needs.
    View root = inflater.inflate(R.layout.activity_hce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHceBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would produce a binding whose
    // getRoot() returns null; any other non-ConstraintLayout root fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHceBinding((ConstraintLayout) rootView);
  }
}
