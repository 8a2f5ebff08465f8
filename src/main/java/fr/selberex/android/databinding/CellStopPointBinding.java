package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;
import fr.selberex.android.ui.lineWarning.LineWarningView;

/**
 * Binding for R.layout.cell_stop_point: one line badge of the app bar's line grid.
 */
public final class CellStopPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineWarningView lineWarningView;

  private CellStopPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineWarningView lineWarningView) {
    this.rootView = rootView;
    this.lineWarningView = lineWarningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellStopPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellStopPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_stop_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellStopPointBinding bind(@NonNull View rootView) {
    int id = R.id.line_warning_view;
    LineWarningView lineWarningView = ViewBindings.findChildViewById(rootView, id);
    if (lineWarningView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CellStopPointBinding((ConstraintLayout) rootView, lineWarningView);
  }
}
