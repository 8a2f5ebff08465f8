/*
 * Gives typed access to the single TextView of the cell_schedule_header_item layout. Inflation
 * paths end in bind, which requires textView to exist and the root to be a ConstraintLayout.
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
public final class CellScheduleHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after checking textView for null.
   */
  private CellScheduleHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView) {
    this.rootLayout = rootView;
    this.textView = textView;
  }

  /**
   * Returns the ConstraintLayout root, unparented after inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CellScheduleHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is also used for the LayoutParams of
   * the inflated root.
   */
  @NonNull
  public static CellScheduleHeaderItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_schedule_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellScheduleHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so any error message names textView.
    missingId: {
      id = R.id.textView;
      // A textView id on the root itself is not found, because the search covers only rootView's
      // children and their descendants.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CellScheduleHeaderItemBinding((ConstraintLayout) rootView, textView);
    }
    // The failed id becomes its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
