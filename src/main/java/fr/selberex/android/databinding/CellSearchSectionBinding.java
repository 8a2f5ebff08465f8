/*
 * Gives typed access to the one TextView of the cell_search_section layout. The inflate methods
 * hand the new root to bind. bind requires textView and a ConstraintLayout root, and throws
 * NullPointerException naming the id when the view is missing.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class CellSearchSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private so that construction happens only in bind, after the null check.
   */
  private CellSearchSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView) {
    this.rootLayout = rootView;
    this.textView = textView;
  }

  /**
   * Returns the ConstraintLayout root held since construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CellSearchSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true; a null parent is accepted only with
   * attachToParent false.
   */
  @NonNull
  public static CellSearchSectionBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams built from its
    // layout_ attributes.
    View root = inflater.inflate(R.layout.cell_search_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSearchSectionBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the error always names textView.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // ClassCastException results if the inflated root is not a ConstraintLayout.
      return new CellSearchSectionBinding((ConstraintLayout) rootView, textView);
    }
    // Resolves the failed id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
