/*
 * Binds the cell_hce_buy_contract layout, which declares no required children, to a binding that
 * holds just its ConstraintLayout root. The one-argument inflate returns a detached view, and the
 * three-argument form attaches it only when asked.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fr.selberex.android.R;

public final class CellHceBuyContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CellHceBuyContractBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHceBuyContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHceBuyContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params while
    // the caller decides when the view joins the hierarchy.
    View root = inflater.inflate(R.layout.cell_hce_buy_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHceBuyContractBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CellHceBuyContractBinding((ConstraintLayout) rootView);
  }
}
