/*
 * Wraps the cell_journey_step layout. The layout is either inflated here or passed in as an
 * existing root, and the children callers need are kept in public final fields. Both inflate
 * overloads end in bind, so every instance is built from bind's lookups, and all fields are
 * non-null once it returns. bind checks thirteen children in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that names that id. The root must be a
 * ConstraintLayout because bind casts it before constructing.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selberex.android.R;
import fr.selberex.android.ui.lineWarning.LineWarningView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellJourneyStepBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. It is private, so callers reach the outer ConstraintLayout only
   * through the ViewBinding method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View circleBottom;

  @NonNull
  public final ImageView circleMiddle;

  @NonNull
  public final View circleTop;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LineWarningView lineLabelLayout;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewHour;

  /**
   * bind checks that bottomSeparator and chunkRepresentLayout exist and passes them in, but no
   * field keeps them. Only the remaining eleven children become public fields.
   */
  private CellJourneyStepBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSeparator,
      @NonNull ConstraintLayout chunkRepresentLayout, @NonNull View circleBottom,
      @NonNull ImageView circleMiddle, @NonNull View circleTop, @NonNull ImageView expand,
      @NonNull View lineBottom, @NonNull LineWarningView lineLabelLayout, @NonNull View lineTop,
      @NonNull LinearLayout linearLayout, @NonNull TextView textViewDescription,
      @NonNull TextView textViewDuration, @NonNull TextView textViewHour) {
    this.rootView = rootView;
    this.circleBottom = circleBottom;
    this.circleMiddle = circleMiddle;
    this.circleTop = circleTop;
    this.expand = expand;
    this.lineBottom = lineBottom;
    this.lineLabelLayout = lineLabelLayout;
    this.lineTop = lineTop;
    this.linearLayout = linearLayout;
    this.textViewDescription = textViewDescription;
    this.textViewDuration = textViewDuration;
    this.textViewHour = textViewHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellJourneyStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellJourneyStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the cell root rather than the parent. The parent,
    // when given, still supplies layout params, and adding the view afterwards gives the same
    // attachment.
    View root = inflater.inflate(R.layout.cell_journey_step, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path. A null parent with attachToParent true makes this
      // call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellJourneyStepBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the last looked-up id.
    int id;
    // Lookups run top to bottom, and the first null breaks out while id still holds that child's
    // id. Example: if circleMiddle is absent, id is R.id.circleMiddle, the message names it, and
    // circleTop through textView_hour are never searched.
    missingId: {
      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.chunk_represent_layout;
      ConstraintLayout chunkRepresentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chunkRepresentLayout == null) {
        break missingId;
      }

      id = R.id.circleBottom;
      View circleBottom = ViewBindings.findChildViewById(rootView, id);
      if (circleBottom == null) {
        break missingId;
      }

      id = R.id.circleMiddle;
      ImageView circleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (circleMiddle == null) {
        break missingId;
      }

      id = R.id.circleTop;
      View circleTop = ViewBindings.findChildViewById(rootView, id);
      if (circleTop == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_label_layout;
      LineWarningView lineLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLabelLayout == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_duration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textView_hour;
      TextView textViewHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewHour == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children are found. A root that is not a
      // ConstraintLayout then throws ClassCastException instead of the missing-view error.
      return new CellJourneyStepBinding((ConstraintLayout) rootView, bottomSeparator,
          chunkRepresentLayout, circleBottom, circleMiddle, circleTop, expand, lineBottom,
          lineLabelLayout, lineTop, linearLayout, textViewDescription, textViewDuration,
          textViewHour);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
