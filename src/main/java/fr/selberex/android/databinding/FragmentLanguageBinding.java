/*
 * Binds the fragment_language layout: a ConstraintLayout root holding three language rows, each
 * with a RadioButton inside its own ConstraintLayout. Both inflate overloads pass the new view to
 * bind. bind requires thirteen children, plus the root standing in as main, before it calls the
 * private constructor. The binding exposes the root, the three radio buttons and the three row
 * layouts; the header container, the labels and the plain views only have to be present.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton checkboxEnglish;

  @NonNull
  public final RadioButton checkboxFrench;

  @NonNull
  public final RadioButton checkboxSpanish;

  @NonNull
  public final ConstraintLayout englishLayout;

  @NonNull
  public final ConstraintLayout frenchLayout;

  @NonNull
  public final ConstraintLayout spanishLayout;

  /**
   * Receives the views in the order bind looked them up; only the fields assigned below can be
   * read from a binding.
   */
  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton checkboxEnglish, @NonNull RadioButton checkboxFrench,
      @NonNull RadioButton checkboxSpanish, @NonNull ConstraintLayout englishLayout,
      @NonNull ConstraintLayout frenchLayout, @NonNull FragmentContainerView headerContainer,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout spanishLayout,
      @NonNull TextView textViewEnglish, @NonNull TextView textViewFrench,
      @NonNull TextView textViewSpanish, @NonNull View view, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.checkboxEnglish = checkboxEnglish;
    this.checkboxFrench = checkboxFrench;
    this.checkboxSpanish = checkboxSpanish;
    this.englishLayout = englishLayout;
    this.frenchLayout = frenchLayout;
    this.spanishLayout = spanishLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind always receives the layout root. Attaching
    // happens separately, and a null parent with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, break out and report its ID.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the ID that failed.
    // For example, if frenchLayout is absent, the checks for the three radio buttons and
    // englishLayout have passed and frenchLayout is reported.
    missingId: {
      id = R.id.checkboxEnglish;
      RadioButton checkboxEnglish = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnglish == null) {
        break missingId;
      }

      id = R.id.checkboxFrench;
      RadioButton checkboxFrench = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFrench == null) {
        break missingId;
      }

      id = R.id.checkboxSpanish;
      RadioButton checkboxSpanish = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSpanish == null) {
        break missingId;
      }

      id = R.id.englishLayout;
      ConstraintLayout englishLayout = ViewBindings.findChildViewById(rootView, id);
      if (englishLayout == null) {
        break missingId;
      }

      id = R.id.frenchLayout;
      ConstraintLayout frenchLayout = ViewBindings.findChildViewById(rootView, id);
      if (frenchLayout == null) {
        break missingId;
      }

      // headerContainer is a FragmentContainerView; bind checks only that it exists in the layout.
      id = R.id.headerContainer;
      FragmentContainerView headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // main needs no lookup because the root itself fills that role, so it can never be reported
      // missing. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spanishLayout;
      ConstraintLayout spanishLayout = ViewBindings.findChildViewById(rootView, id);
      if (spanishLayout == null) {
        break missingId;
      }

      id = R.id.textViewEnglish;
      TextView textViewEnglish = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnglish == null) {
        break missingId;
      }

      id = R.id.textViewFrench;
      TextView textViewFrench = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrench == null) {
        break missingId;
      }

      id = R.id.textViewSpanish;
      TextView textViewSpanish = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpanish == null) {
        break missingId;
      }

      // view, view2 and view3 are required like every other child; removing any of them from the
      // layout makes bind throw and name it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as the binding root and once as main.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, checkboxEnglish,
          checkboxFrench, checkboxSpanish, englishLayout, frenchLayout, headerContainer, main,
          spanishLayout, textViewEnglish, textViewFrench, textViewSpanish, view, view2, view3);
    }
    // Runs only after a break, turning the failing numeric ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
