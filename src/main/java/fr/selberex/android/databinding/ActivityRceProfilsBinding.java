/*
 * Binds the activity_rce_profils layout by inflating it or from an existing view. bind checks six
 * required children, including a toolbar, a LinearLayout and a RecyclerView, before wrapping the
 * LinearLayout root. The first absent id stops binding and is named in a NullPointerException.
 * Only the root is kept, and getRoot returns it.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class ActivityRceProfilsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRceProfilsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rceProfilsBackButton, @NonNull TextView backButtonTitle,
      @NonNull FrameLayout header, @NonNull ConstraintLayout toolbar,
      @NonNull LinearLayout testL, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRceProfilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRceProfilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent's layout params while returning the layout root. The
    // explicit addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rce_profils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRceProfilsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.rce_profils_back_button;
      ImageView rceProfilsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (rceProfilsBackButton == null) {
        break missingId;
      }

      id = R.id.activity_profils_backButton_title;
      TextView backButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (backButtonTitle == null) {
        break missingId;
      }

      id = R.id.activity_profils_header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // base_toolbar is shared with the expired-contracts binding. Because the lookup is confined
      // to rootView, each layout's own toolbar is the one found.
      id = R.id.base_toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // test_l is required like the others. A layout without it throws here even if the recycler
      // below exists, because the checks stop at the first absence.
      id = R.id.test_l;
      LinearLayout testL = ViewBindings.findChildViewById(rootView, id);
      if (testL == null) {
        break missingId;
      }

      // This is the last check, so R.id.profils_recyclerview is reported only when all five
      // earlier views were found.
      id = R.id.profils_recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so any other root class throws ClassCastException
      // after every lookup has passed.
      return new ActivityRceProfilsBinding((LinearLayout) rootView, rceProfilsBackButton,
          backButtonTitle, header, toolbar, testL, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
