/*
 * Inflates and binds the header layout, which is rooted at a ConstraintLayout. inflate builds the
 * tree and passes its root to bind. bind checks the label, icon, divider, inner header container
 * and tab name views by ID, in that order. A missing view stops the checks and raises a
 * NullPointerException naming its resource; otherwise getRoot returns the root.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class RceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RceHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardLabel,
      @NonNull ImageView historyHeaderIcon, @NonNull View divider,
      @NonNull ConstraintLayout rceHeader, @NonNull TextView textViewTabName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the returned view is the layout root and not parent.
    View root = inflater.inflate(R.layout.rce_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RceHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_label;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.history_header_icon;
      ImageView historyHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyHeaderIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This ID belongs to a ConstraintLayout nested below the root, not to the root itself,
      // because the search covers only the root's descendants.
      id = R.id.rce_header;
      ConstraintLayout rceHeader = ViewBindings.findChildViewById(rootView, id);
      if (rceHeader == null) {
        break missingId;
      }

      id = R.id.textView_tab_name;
      TextView textViewTabName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTabName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after all five children are found.
      return new RceHeaderBinding((ConstraintLayout) rootView, cardLabel, historyHeaderIcon,
          divider, rceHeader, textViewTabName);
    }
    // id still holds the ID of the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
