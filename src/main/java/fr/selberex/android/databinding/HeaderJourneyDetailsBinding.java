/*
 * Wraps the header_journey_details layout, whose LinearLayout root is the only view exposed,
 * through getRoot. inflate builds the tree and bind wraps its root without looking up any child
 * ids.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.selberex.android.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class HeaderJourneyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderJourneyDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed only when attachToParent is true, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.header_journey_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderJourneyDetailsBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test and the LinearLayout cast below.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the given view is not a LinearLayout.
    return new HeaderJourneyDetailsBinding((LinearLayout) rootView);
  }
}
