/*
 * Binds a small layout, rooted at a ConstraintLayout, that must contain one text view with the
 * expired subtitle ID. inflate creates the tree and calls bind. bind returns a binding when that
 * view is found, and otherwise throws a NullPointerException with the ID's resource name.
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

public final class RceProfilCategoryExpiredItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RceProfilCategoryExpiredItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleExpired) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RceProfilCategoryExpiredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RceProfilCategoryExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.rce_profil_category_expired_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RceProfilCategoryExpiredItemBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break here can only mean the subtitle view was missing.
    missingId: {
      id = R.id.subtitle_expired;
      TextView subtitleExpired = ViewBindings.findChildViewById(rootView, id);
      if (subtitleExpired == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though the subtitle
      // was found.
      return new RceProfilCategoryExpiredItemBinding((ConstraintLayout) rootView,
          subtitleExpired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
