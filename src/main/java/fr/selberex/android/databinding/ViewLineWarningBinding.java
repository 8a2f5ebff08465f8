/*
 * Binds the view_line_warning layout, whose ConstraintLayout root must contain an issue image, a
 * LineView from the app's ui package, and a view with id topMargin. Inflating and binding both go
 * through bind. bind checks the three ids in order and throws a NullPointerException naming the
 * first one not found.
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
import fr.selberex.android.ui.LineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLineWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Private; only bind constructs it, once all three children are known to be non-null.
   */
  private ViewLineWarningBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageViewIssue, @NonNull LineView lineView, @NonNull View topMargin) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLineWarningBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_line_warning, parent, false);
    // Throws a NullPointerException if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are built from the root's layout_ attributes.
    return inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static ViewLineWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so it is the id reported whenever it is missing, whatever else is absent.
      id = R.id.imageView_issue;
      ImageView imageViewIssue = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIssue == null) {
        break missingId;
      }

      id = R.id.lineView;
      // The result is cast to LineView, so a view of another class under the lineView id throws a
      // ClassCastException rather than the missing-id error.
      LineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.topMargin;
      // A plain View, so any view class under topMargin is accepted.
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the children follow the lookup order.
      return new ViewLineWarningBinding((ConstraintLayout) rootView, imageViewIssue, lineView,
          topMargin);
    }
    // Expands the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
