/*
 * Gives typed access to the one TextView of the cell_schedule_item layout. inflate and
 * inflateAndAttach inflate the layout and delegate to bind. bind requires the textView id under a
 * ConstraintLayout root and throws NullPointerException when that id is missing.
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
public final class CellScheduleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind with a non-null textView.
   */
  private CellScheduleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
    this.rootLayout = rootView;
    this.textView = textView;
  }

  /**
   * Returns the ConstraintLayout root the binding wraps.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CellScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * addView is called on parent only when attachToParent is true, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static CellScheduleItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself while letting parent supply its
    // LayoutParams.
    View root = inflater.inflate(R.layout.cell_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellScheduleItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required id, a failure always names textView.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new CellScheduleItemBinding((ConstraintLayout) rootView, textView);
    }
    // Converts the missing id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
