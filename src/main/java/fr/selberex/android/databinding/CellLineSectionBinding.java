/*
 * Binds the cell_line_section layout, a ConstraintLayout root holding a single line-type image.
 * inflate creates the view and passes it to bind. bind either finds image_line_type and builds the
 * binding or throws a NullPointerException naming that id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellLineSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image type ligne
   */
  @NonNull
  public final ImageView imageLineType;

  /**
   * Both arguments come from bind, so neither is ever null in a built instance.
   */
  private CellLineSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageLineType) {
    this.rootView = rootView;
    this.imageLineType = imageLineType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLineSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLineSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the result is always the cell root.
    View root = inflater.inflate(R.layout.cell_line_section, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLineSectionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the last looked-up id.
    int id;
    // With only one lookup, any failure here always reports image_line_type.
    missingId: {
      id = R.id.image_line_type;
      ImageView imageLineType = ViewBindings.findChildViewById(rootView, id);
      if (imageLineType == null) {
        break missingId;
      }

      // A non-ConstraintLayout root passes the lookup and then fails at this cast with
      // ClassCastException.
      return new CellLineSectionBinding((ConstraintLayout) rootView, imageLineType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
