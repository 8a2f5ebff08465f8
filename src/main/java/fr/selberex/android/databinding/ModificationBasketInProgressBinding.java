/*
 * Binds modification_basket_in_progress, a LinearLayout root that must contain a view with ID
 * loader. The binding exposes only the root, through getRoot. Both inflate overloads end in bind,
 * where the layout is checked.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class ModificationBasketInProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Only the root is stored. The loader argument arrives already checked as non-null by bind.
   */
  private ModificationBasketInProgressBinding(@NonNull LinearLayout rootLayout,
      @NonNull ProgressBar loader) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModificationBasketInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModificationBasketInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.modification_basket_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModificationBasketInProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loader is the only required child, so a failure message from this bind always names
      // loader.
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException after
      // loader was found.
      return new ModificationBasketInProgressBinding((LinearLayout) rootView, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
