/*
 * Binds a layout, rooted at a ConstraintLayout, with one required subtitle text view, which is
 * kept in a public final field. inflate creates the tree and calls bind. A missing subtitle ID
 * causes a NullPointerException naming that resource.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class RceProfilCategoryValidItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from the view bind found, so it is never null on a returned
   * binding.
   */
  @NonNull
  public final TextView subtitleValid;

  private RceProfilCategoryValidItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleValid) {
    this.rootView = rootView;
    this.subtitleValid = subtitleValid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RceProfilCategoryValidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RceProfilCategoryValidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.rce_profil_category_valid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RceProfilCategoryValidItemBinding bind(@NonNull View rootView) {
    int id;
    // A break can only come from the single lookup, so id then always names the subtitle view.
    missingId: {
      id = R.id.subtitle_valid;
      TextView subtitleValid = ViewBindings.findChildViewById(rootView, id);
      if (subtitleValid == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a ConstraintLayout but has the
      // subtitle present throws ClassCastException.
      return new RceProfilCategoryValidItemBinding((ConstraintLayout) rootView, subtitleValid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
