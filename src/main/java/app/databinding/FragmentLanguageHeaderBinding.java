/*
 * Binds the fragment_language_header layout, a ConstraintLayout root with a back button, a
 * Guideline and two text views. inflate passes the inflated root to bind, which finds the children
 * in order and throws for the first one missing. headerLayout is taken from the root itself rather
 * than found by id.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import fr.selberex.android.R;

public final class FragmentLanguageHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Guideline guideline2;

  /**
   * Holds the root view, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView textTutorial;

  @NonNull
  public final TextView titleTextView;

  private FragmentLanguageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView textTutorial,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.guideline2 = guideline2;
    this.headerLayout = headerLayout;
    this.textTutorial = textTutorial;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the inflated root; adding it to the parent is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_language_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The Guideline is required like any other child, so a layout without guideline2 makes bind
      // throw even though a Guideline only positions other views.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // No lookup, so no id is set and no null check is needed; id still names guideline2 here,
      // but the next step overwrites it before any break can use it.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.text_tutorial;
      TextView textTutorial = ViewBindings.findChildViewById(rootView, id);
      if (textTutorial == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as headerLayout.
      return new FragmentLanguageHeaderBinding((ConstraintLayout) rootView, backButton, guideline2,
          headerLayout, textTutorial, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
