/*
 * Gives typed access to the one TextView of the cell_search_item layout. Inflation goes through
 * inflateAndAttach into bind. bind needs textView among the root's descendants and a
 * ConstraintLayout root, and returns an instance only when both hold.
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
public final class CellSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * Called only from bind, which guarantees textView is non-null.
   */
  private CellSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
    this.rootLayout = rootView;
    this.textView = textView;
  }

  /**
   * Returns the ConstraintLayout root; after inflate it has no parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CellSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static CellSearchItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root, which bind then wraps.
    View root = inflater.inflate(R.layout.cell_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Only textView is required, so any exception from this block names it.
    missingId: {
      id = R.id.textView;
      // The search covers rootView's children and deeper descendants, so the root's own id is not
      // matched.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException here.
      return new CellSearchItemBinding((ConstraintLayout) rootView, textView);
    }
    // Formats the missing id as package:type/name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
