/*
 * Binds the fragment_settings layout, whose root is a LinearLayout. The inflate methods build the
 * tree and bind checks that four children exist before wrapping them. The binding keeps only the
 * back button and the settings RecyclerView besides the root. The header and title view must be
 * present for bind to succeed, but the binding does not keep them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView settingsRecyclerView;

  /**
   * Accepts header and titleTextView so that bind can only build a binding after finding them, yet
   * stores only rootView, backButton and settingsRecyclerView.
   */
  private FragmentSettingsBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView backButton, @NonNull final ConstraintLayout header,
      @NonNull final RecyclerView settingsRecyclerView, @NonNull final TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.settingsRecyclerView = settingsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout params here, and the returned view is the layout root;
    // attachment, when requested, happens on the next lines and needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull final View rootView) {
    int id;
    // The checks run in the order backButton, header, settings_recyclerView, titleTextView; the
    // first null result breaks out with id still naming that view.
    missingId: {
      id = R.id.backButton;
      final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      final ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.settings_recyclerView;
      final RecyclerView settingsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a missing child
      // is reported before a wrong root type could raise a ClassCastException.
      return new FragmentSettingsBinding((LinearLayout) rootView, backButton, header,
          settingsRecyclerView, titleTextView);
    }
    // Resolves the numeric id back to its package:id/name form so the exception names the absent
    // view rather than a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
