/*
 * Wraps the helper_tad_dialog layout, whose root is a single TextView and the only view exposed.
 * inflate creates it and bind wraps it after a null check, with no child lookups.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.selberex.android.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class HelperTadDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HelperTadDialogBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // The TextView itself is the whole layout, so callers set its text directly through this
    // getter.
    return rootView;
  }

  @NonNull
  public static HelperTadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperTadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.helper_tad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperTadDialogBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException carrying the name rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Any view that is not a TextView makes this cast throw ClassCastException.
    return new HelperTadDialogBinding((TextView) rootView);
  }
}
