/*
 * Binds the fragment_tutorial_container layout, whose LinearLayout root holds one tutorial page: a
 * title, body text, a button-like text view and two images. inflate builds the tree and passes the
 * root to bind. bind requires all five child ids, keeps each as a public field, and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTutorialContainerBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so only a LinearLayout root can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tutoBtn;

  @NonNull
  public final TextView tutoContent;

  @NonNull
  public final ImageView tutoIcon;

  @NonNull
  public final ImageView tutoIllus;

  @NonNull
  public final TextView tutoTitle;

  /**
   * Arguments come only from bind after all five lookups succeeded, so each field is non-null for
   * the life of the binding.
   */
  private FragmentTutorialContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tutoBtn, @NonNull TextView tutoContent, @NonNull ImageView tutoIcon,
      @NonNull ImageView tutoIllus, @NonNull TextView tutoTitle) {
    this.rootView = rootView;
    this.tutoBtn = tutoBtn;
    this.tutoContent = tutoContent;
    this.tutoIcon = tutoIcon;
    this.tutoIllus = tutoIllus;
    this.tutoTitle = tutoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the optional attach below is the only way the root joins
    // the parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants in the order tutoBtn, tutoContent, tutoIcon, tutoIllus,
   * tutoTitle and stops at the first that is absent.
   */
  @NonNull
  public static FragmentTutorialContainerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tutoBtn;
      TextView tutoBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tutoBtn == null) {
        break missingId;
      }

      id = R.id.tutoContent;
      TextView tutoContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tutoContent == null) {
        break missingId;
      }

      id = R.id.tutoIcon;
      ImageView tutoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tutoIcon == null) {
        break missingId;
      }

      id = R.id.tutoIllus;
      ImageView tutoIllus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tutoIllus == null) {
        break missingId;
      }

      id = R.id.tutoTitle;
      TextView tutoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tutoTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a non-LinearLayout root still fails here
      // with ClassCastException.
      return new FragmentTutorialContainerBinding((LinearLayout) rootView, tutoBtn, tutoContent,
          tutoIcon, tutoIllus, tutoTitle);
    }
    // For example, a layout lacking the title view yields a message ending in id/tutoTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
