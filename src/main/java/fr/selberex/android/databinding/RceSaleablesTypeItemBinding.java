/*
 * Binds the rce_saleables_type_item layout, whose ConstraintLayout root must contain a single
 * child with id rce_saleables_type_title. Inflating and binding go through the same bind step,
 * which throws a NullPointerException naming that id when the child is absent.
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

public final class RceSaleablesTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private RceSaleablesTypeItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView rceSaleablesTypeTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RceSaleablesTypeItemBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rce_saleables_type_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RceSaleablesTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout parameters; the caller
    // supplies them when it adds the view.
    return inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static RceSaleablesTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any missing-id error from this binding names this id.
      id = R.id.rce_saleables_type_title;
      TextView rceSaleablesTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesTypeTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, not with the
      // missing-id error.
      return new RceSaleablesTypeItemBinding((ConstraintLayout) rootView, rceSaleablesTypeTitle);
    }
    // Resolves the failing id to its full package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
