/*
 * Binds the fragment_plan_options layout: inflate creates the view tree, and bind confirms that
 * six ids resolve under it before building the binding. Only the root, the back button and the
 * planOptionsList RecyclerView are exposed. The other views bind finds, and the root cast as
 * parent, are required but not kept.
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
import androidx.recyclerview.widget.RecyclerView;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPlanOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView planOptionsList;

  /**
   * constraintLayout, header, parent, titleText and view are accepted only so that bind must find
   * them first; none is stored.
   */
  private FragmentPlanOptionsBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout parent, @NonNull RecyclerView planOptionsList,
      @NonNull TextView titleText, @NonNull View view) {
    this.root = root;
    this.backButton = backButton;
    this.planOptionsList = planOptionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPlanOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root; if attaching is requested,
    // addView below does it.
    View root = inflater.inflate(R.layout.fragment_plan_options, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanOptionsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in order and the first null breaks out, so once one id is missing the later ids
    // are never searched.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a wrong root type throws ClassCastException
      // here instead of the missing-view error.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.planOptionsList;
      RecyclerView planOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (planOptionsList == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentPlanOptionsBinding((ConstraintLayout) rootView, backButton,
          constraintLayout2, header, parent, planOptionsList, titleText, view);
    }
    // For example, if only the view id is absent, the five earlier lookups passed and the message
    // names view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
