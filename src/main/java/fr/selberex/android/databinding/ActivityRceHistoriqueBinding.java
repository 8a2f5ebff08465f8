/*
 * Binds the activity_rce_historique layout by inflating it or from an existing view. bind checks
 * seven required children, including two RecyclerViews, a toolbar and a container, before wrapping
 * the LinearLayout root. Lookups run in a fixed order, and the first absent one stops binding with
 * a NullPointerException that names its resource. Only the root is stored, and getRoot returns it.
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

public final class ActivityRceHistoriqueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRceHistoriqueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rceHistoriqueBackButton, @NonNull TextView backButtonTitle,
      @NonNull FrameLayout header, @NonNull RecyclerView profilsRecyclerview,
      @NonNull ConstraintLayout toolbar, @NonNull LinearLayout historiqueContainer,
      @NonNull RecyclerView historiqueRecyclerview) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRceHistoriqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRceHistoriqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps a non-null parent's layout params while returning the layout root
    // itself. addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rce_historique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRceHistoriqueBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.rce_historique_back_button;
      ImageView rceHistoriqueBackButton = ViewBindings.findChildViewById(rootView, id);
      if (rceHistoriqueBackButton == null) {
        break missingId;
      }

      id = R.id.activity_historique_backButton_title;
      TextView backButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (backButtonTitle == null) {
        break missingId;
      }

      id = R.id.activity_historique_header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // profils_recyclerview is the same R.id constant the profils binding uses for its list. Here
      // it is required alongside rce_historique_recyclerview, so this layout must contain both
      // RecyclerViews.
      id = R.id.profils_recyclerview;
      RecyclerView profilsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (profilsRecyclerview == null) {
        break missingId;
      }

      id = R.id.rce_historique_toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // These ids come from R.id, while the ones just before come from R.id.
      id = R.id.rce_historique_container;
      // The container and its recycler are checked after the toolbar. With both absent, the report
      // names R.id.rce_historique_container, and the recycler is only reported once the container
      // exists.
      LinearLayout historiqueContainer = ViewBindings.findChildViewById(rootView, id);
      if (historiqueContainer == null) {
        break missingId;
      }

      id = R.id.rce_historique_recyclerview;
      RecyclerView historiqueRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historiqueRecyclerview == null) {
        break missingId;
      }

      // Both recyclers share the RecyclerView type, so swapping them in this call would still
      // compile. The arguments must stay in the constructor's parameter order.
      return new ActivityRceHistoriqueBinding((LinearLayout) rootView, rceHistoriqueBackButton,
          backButtonTitle, header, profilsRecyclerview, toolbar, historiqueContainer,
          historiqueRecyclerview);
    }
    // getResourceName throws Resources.NotFoundException for an unknown id. Otherwise it yields
    // the package:type/entry name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
