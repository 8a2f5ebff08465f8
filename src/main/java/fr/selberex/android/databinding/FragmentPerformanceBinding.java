/*
 * Binds the fragment_performance layout to typed view references: inflate builds the tree, and
 * bind checks that eight ids resolve under it, throwing on the first absent one. Only the root,
 * the back button, the clear-cache text and the space-used label are kept as fields. The
 * guideline, header, tutorial text, title and plain View that bind finds only have to exist.
 */
package fr.selberex.android.databinding;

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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView clearCacheButton;

  @NonNull
  public final TextView spaceUsedLabel;

  /**
   * Ten arguments arrive but only four are stored. guideline, header, parent, textTutorial,
   * titleText and view are checked for presence by bind and then dropped.
   */
  private FragmentPerformanceBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton,
      @NonNull TextView clearCacheButton, @NonNull Guideline guideline,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout parent,
      @NonNull TextView spaceUsedLabel, @NonNull TextView textTutorial, @NonNull TextView titleText,
      @NonNull View view) {
    this.root = root;
    this.backButton = backButton;
    this.clearCacheButton = clearCacheButton;
    this.spaceUsedLabel = spaceUsedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated root as the return value; a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_performance, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformanceBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the error path below, so reaching the return means all
    // eight ids were found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearCacheBtn;
      TextView clearCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheButton == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // parent is the root itself, cast with no lookup, so it can never reach the missing-view
      // path. A root that is not a ConstraintLayout throws ClassCastException here, before
      // spaceUsedLabel and the later lookups run.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.spaceUsedLabel;
      TextView spaceUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (spaceUsedLabel == null) {
        break missingId;
      }

      id = R.id.text_tutorial;
      TextView textTutorial = ViewBindings.findChildViewById(rootView, id);
      if (textTutorial == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new FragmentPerformanceBinding((ConstraintLayout) rootView, backButton, clearCacheButton,
          guideline, header, parent, spaceUsedLabel, textTutorial, titleText, view5);
    }
    // For example, if guideline2 is absent, the two lookups before it succeeded and id holds
    // guideline2, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
