/*
 * Binds the cell_journey_street layout, whose ConstraintLayout root must hold a bottom_separator
 * view and a description TextView. inflate creates the view and hands it to bind. bind requires
 * both children, keeps only the description as a field, and throws a NullPointerException naming
 * the first missing id.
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

public final class CellJourneyStreetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDescription;

  /**
   * bind checks bottomSeparator for presence and passes it in, but it is not stored.
   */
  private CellJourneyStreetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparator, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellJourneyStreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellJourneyStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_journey_street, parent, false);
    // A null parent combined with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellJourneyStreetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the last looked-up id.
    int id;
    // bottom_separator is checked first, so if both children are absent the message names
    // bottom_separator.
    missingId: {
      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed.
      return new CellJourneyStreetBinding((ConstraintLayout) rootView, bottomSeparator,
          textViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
