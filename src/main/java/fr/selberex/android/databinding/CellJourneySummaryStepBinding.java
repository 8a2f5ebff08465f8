/*
 * Binds the cell_journey_summary_step layout: a ConstraintLayout root with two images and a
 * LineWarningView. inflate creates the view and passes it to bind, which finds each child by id
 * and keeps all three in public fields. A missing child ends the lookups with a
 * NullPointerException naming its id. A root of another type fails at the cast once the lookups
 * succeed.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selberex.android.R;
import fr.selberex.android.ui.lineWarning.LineWarningView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellJourneySummaryStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStep;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final LineWarningView lineLabelLayout;

  /**
   * Unlike the other journey cells, every child looked up by bind is stored, so each constructor
   * argument maps to a field.
   */
  private CellJourneySummaryStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageStep, @NonNull ImageView imageViewNext,
      @NonNull LineWarningView lineLabelLayout) {
    this.rootView = rootView;
    this.imageStep = imageStep;
    this.imageViewNext = imageViewNext;
    this.lineLabelLayout = lineLabelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellJourneySummaryStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellJourneySummaryStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand rather than by the inflater, so root is always the cell itself,
    // never the parent.
    View root = inflater.inflate(R.layout.cell_journey_summary_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellJourneySummaryStepBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the last looked-up id.
    int id;
    // The order is image_step, imageView_next, then line_label_layout. Example: with
    // imageView_next absent, id is R.id.imageView_next and line_label_layout is never searched.
    missingId: {
      id = R.id.image_step;
      ImageView imageStep = ViewBindings.findChildViewById(rootView, id);
      if (imageStep == null) {
        break missingId;
      }

      id = R.id.imageView_next;
      ImageView imageViewNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.line_label_layout;
      // findChildViewById returns its result as the assigned type without checking it. The view
      // with this id must therefore be a LineWarningView, or the assignment throws
      // ClassCastException.
      LineWarningView lineLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLabelLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new CellJourneySummaryStepBinding((ConstraintLayout) rootView, imageStep,
          imageViewNext, lineLabelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
