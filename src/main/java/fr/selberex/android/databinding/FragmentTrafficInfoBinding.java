/*
 * Binds the views of the fragment_traffic_info layout to typed fields for the traffic list screen.
 * inflate builds the tree and passes the root to bind, which checks each required id among the
 * root's descendants in order. It constructs the binding only when all are found, and otherwise
 * throws a NullPointerException naming the first missing id. The exposed fields cover the back
 * button, search input, three segment-style text views and the expandable list.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTrafficInfoBinding implements ViewBinding {
  /**
   * Also passed to the constructor as the separate root argument, because bind supplies the same
   * object for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchFullInput;

  @NonNull
  public final TextView segmentedButtonAll;

  @NonNull
  public final TextView segmentedButtonLine;

  @NonNull
  public final TextView segmentedButtonPriority;

  @NonNull
  public final ExpandableListView trafficListView;

  /**
   * bind passes the same ConstraintLayout as rootView and as root, so both refer to one view.
   */
  private FragmentTrafficInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout root, @NonNull Button searchButton,
      @NonNull EditText searchFullInput, @NonNull TextView segmentedButtonAll,
      @NonNull TextView segmentedButtonLine, @NonNull TextView segmentedButtonPriority,
      @NonNull TextView titleTextView, @NonNull ExpandableListView trafficListView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchFullInput = searchFullInput;
    this.segmentedButtonAll = segmentedButtonAll;
    this.segmentedButtonLine = segmentedButtonLine;
    this.segmentedButtonPriority = segmentedButtonPriority;
    this.trafficListView = trafficListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_traffic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Any failed lookup breaks out with id set to that lookup, skipping the return and reaching
    // the throw below.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because findChildViewById searches only below rootView and
      // cannot return the root itself. This step never breaks out, but it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.search_button;
      Button searchButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchFullInput;
      EditText searchFullInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchFullInput == null) {
        break missingId;
      }

      id = R.id.segmented_button_all;
      TextView segmentedButtonAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonAll == null) {
        break missingId;
      }

      id = R.id.segmented_button_line;
      TextView segmentedButtonLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonLine == null) {
        break missingId;
      }

      id = R.id.segmented_button_priority;
      TextView segmentedButtonPriority = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonPriority == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trafficListView;
      // The cast requires the view under this id to be an ExpandableListView; a different type
      // fails with ClassCastException rather than the missing-view error.
      ExpandableListView trafficListView = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (trafficListView == null) {
        break missingId;
      }

      return new FragmentTrafficInfoBinding(root, backButton, guideline2, header, root, searchButton,
          searchFullInput, segmentedButtonAll, segmentedButtonLine, segmentedButtonPriority,
          titleTextView, trafficListView);
    }
    // Turns the failing id into its package:type/entry name, for example one ending in
    // id/search_button when the search button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
