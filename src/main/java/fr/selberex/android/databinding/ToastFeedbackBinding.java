/*
 * Binds the toast_feedback layout, whose LinearLayout root must contain an icon image and title
 * and message text views. bind looks up the three child ids in order and throws a
 * NullPointerException naming the first one that is missing. The fourth constructor argument,
 * toastLayout, is the root view itself rather than a looked-up child.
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

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToastFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * root and toastLayout arrive as the same object, because bind derives both from rootView.
   */
  private ToastFeedbackBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull TextView textMessage, @NonNull TextView textTitle,
      @NonNull LinearLayout toastLayout) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToastFeedbackBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_feedback, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root's layout_ attributes unapplied until the caller adds the
    // view with its own parameters.
    return inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static ToastFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is icon, textMessage, textTitle, so if several are missing, icon is the one
      // reported.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // toastLayout is rootView itself, not a child lookup, so it has no id check and cannot
      // trigger the missing-id error. A non-LinearLayout root throws a ClassCastException here.
      LinearLayout toastLayout = (LinearLayout) rootView;

      // Both the root argument and toastLayout refer to the same view.
      return new ToastFeedbackBinding((LinearLayout) rootView, icon, textMessage, textTitle,
          toastLayout);
    }
    // id holds the last child id attempted, which is the one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
