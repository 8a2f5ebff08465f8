/*
 * Binds the fragment_subway_access layout, with a ConstraintLayout root that holds a back button
 * and a RecyclerView for lines. bind checks four children in order and throws a
 * NullPointerException naming the first absent one. On success the binding keeps the root, the
 * back button and the list. The header and title must exist, but the binding does not keep them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentSubwayAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Found under the resource id line_List; the field name differs from the id, so renaming the id
   * in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final RecyclerView lineList;

  /**
   * header and titleTextView are required arguments but are not stored, so only rootView,
   * backButton and lineList are reachable afterwards.
   */
  private FragmentSubwayAccessBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView backButton, @NonNull final ConstraintLayout header,
      @NonNull final RecyclerView lineList, @NonNull final TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.lineList = lineList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubwayAccessBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubwayAccessBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if asked for, is done by the next
    // lines and needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_subway_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubwayAccessBinding bind(@NonNull final View rootView) {
    int id;
    // The order is backButton, header, line_List, titleTextView; a break leaves id holding the
    // first missing one.
    missingId: {
      id = R.id.backButton;
      final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      final ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.line_List;
      final RecyclerView lineList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lineList == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a
      // ConstraintLayout then raises a ClassCastException.
      return new FragmentSubwayAccessBinding((ConstraintLayout) rootView, backButton, header,
          lineList, titleTextView);
    }
    // Turns the int id into its package:id/name form so the message names the missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
