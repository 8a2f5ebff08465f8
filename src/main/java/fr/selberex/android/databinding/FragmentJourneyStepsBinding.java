/*
 * Wraps the inflated fragment_journey_steps layout, whose root is a LinearLayout, and exposes its
 * seven named children as final fields. Both inflate overloads end in bind. bind looks each child
 * up by ID in a fixed order. It then either builds the binding through the private constructor or
 * throws, naming the first ID it could not find. A binding therefore exists only once every child
 * has been found, so none of its fields is ever null.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentJourneyStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final ImageView planeIcon;

  @NonNull
  public final ImageView pmrIcon;

  @NonNull
  public final ExpandableListView recyclerView;

  @NonNull
  public final TextView specialJourneyDescription;

  @NonNull
  public final ConstraintLayout specialJourneyLayout;

  @NonNull
  public final ImageView tadIcon;

  /**
   * Called only from bind, after every argument has been found, so each field is assigned once
   * from a view that is present.
   */
  private FragmentJourneyStepsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView disruptionIcon, @NonNull ImageView planeIcon, @NonNull ImageView pmrIcon,
      @NonNull ExpandableListView recyclerView, @NonNull TextView specialJourneyDescription,
      @NonNull ConstraintLayout specialJourneyLayout, @NonNull ImageView tadIcon) {
    this.rootView = rootView;
    this.disruptionIcon = disruptionIcon;
    this.planeIcon = planeIcon;
    this.pmrIcon = pmrIcon;
    this.recyclerView = recyclerView;
    this.specialJourneyDescription = specialJourneyDescription;
    this.specialJourneyLayout = specialJourneyLayout;
    this.tadIcon = tadIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so the binding and the view tree share one
    // root.
    return rootView;
  }

  @NonNull
  public static FragmentJourneyStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJourneyStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step so that bind gets the root itself rather than the parent. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_journey_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJourneyStepsBinding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, break out and report its ID.
    int id;
    // The labelled block lets any failed lookup jump past the constructor. id always holds the ID
    // being tried: if plane_icon is absent, the break leaves id at R.id.plane_icon and the message
    // names that ID.
    missingId: {
      id = R.id.disruption_icon;
      ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.plane_icon;
      ImageView planeIcon = ViewBindings.findChildViewById(rootView, id);
      if (planeIcon == null) {
        break missingId;
      }

      id = R.id.pmr_icon;
      ImageView pmrIcon = ViewBindings.findChildViewById(rootView, id);
      if (pmrIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ExpandableListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.special_journey_description;
      TextView specialJourneyDescription = ViewBindings.findChildViewById(rootView, id);
      if (specialJourneyDescription == null) {
        break missingId;
      }

      id = R.id.special_journey_layout;
      ConstraintLayout specialJourneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialJourneyLayout == null) {
        break missingId;
      }

      id = R.id.tad_icon;
      ImageView tadIcon = ViewBindings.findChildViewById(rootView, id);
      if (tadIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentJourneyStepsBinding((LinearLayout) rootView, disruptionIcon, planeIcon,
          pmrIcon, recyclerView, specialJourneyDescription, specialJourneyLayout, tadIcon);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
