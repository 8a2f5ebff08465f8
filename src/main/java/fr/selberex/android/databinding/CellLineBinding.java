/*
 * Binds the cell_line layout: a ConstraintLayout root with a type icon, a show-more icon, an alert
 * switch, a LineWarningView, a title and two views that are only checked. bind looks up seven
 * children by id and casts the root once partway through. It then constructs the binding, keeping
 * five children as public fields. The first missing child raises a NullPointerException naming its
 * id, and both inflate overloads route through bind.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selberex.android.R;
import fr.selberex.android.ui.lineWarning.LineWarningView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewType;

  @NonNull
  public final ImageView showMoreIv;

  @NonNull
  public final SwitchCompat switchAlert;

  @NonNull
  public final LineWarningView lineLabelLayout;

  @NonNull
  public final TextView textViewTitle;

  /**
   * bind checks that rootLayout, relativeLayout4 and view8 exist and passes them in, but they are
   * not stored. The root is kept once, as rootView.
   */
  private CellLineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewType,
      @NonNull ConstraintLayout rootLayout, @NonNull RelativeLayout relativeLayout4,
      @NonNull ImageView showMoreIv, @NonNull SwitchCompat switchAlert,
      @NonNull LineWarningView lineLabelLayout, @NonNull TextView textViewTitle,
      @NonNull View view8) {
    this.rootView = rootView;
    this.imageViewType = imageViewType;
    this.showMoreIv = showMoreIv;
    this.switchAlert = switchAlert;
    this.lineLabelLayout = lineLabelLayout;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params while
    // keeping the returned view as the cell itself.
    View root = inflater.inflate(R.layout.cell_line, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLineBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the last looked-up id.
    int id;
    missingId: {
      id = R.id.imageView_type;
      ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast rather than searched, so it can never be reported as
      // missing. A root that is not a ConstraintLayout throws ClassCastException here, after
      // imageView_type is found but before the other lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.showMoreIv;
      ImageView showMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (showMoreIv == null) {
        break missingId;
      }

      id = R.id.switchAlert;
      SwitchCompat switchAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchAlert == null) {
        break missingId;
      }

      // The LineWarningView is found under R.id.textView_shortname rather than line_label_layout.
      // Whatever view carries that id must be a LineWarningView, or the implicit cast on
      // assignment throws ClassCastException.
      id = R.id.textView_shortname;
      LineWarningView lineLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLabelLayout == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // view8 is the last lookup, so it is reported only when every earlier child exists.
      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // rootView is cast a second time here and yields the same object as rootLayout.
      return new CellLineBinding((ConstraintLayout) rootView, imageViewType, rootLayout,
          relativeLayout4, showMoreIv, switchAlert, lineLabelLayout, textViewTitle, view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
