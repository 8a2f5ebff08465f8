/*
 * Binds the traffic_child_item layout, whose ConstraintLayout root must hold a WebView and two
 * image views. Unlike the bindings that keep only the root, this one stores the three children in
 * public final fields, so callers use them directly after binding. bind checks the ids in order
 * and throws a NullPointerException naming the first one absent.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrafficChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Set only in the constructor, from the view with id child_paragraph_text. Its non-null value is
   * guaranteed by bind's checks.
   */
  @NonNull
  public final WebView childParagraphText;

  /**
   * Filled from the view with id imageView_notification, so the field name differs from the layout
   * id.
   */
  @NonNull
  public final ImageView notificationIcon;

  /**
   * Filled from the view with id imageView_share.
   */
  @NonNull
  public final ImageView shareIcon;

  /**
   * Private; bind is the only caller, so every field is set once, to a view that was found
   * non-null.
   */
  private TrafficChildItemBinding(@NonNull ConstraintLayout root,
      @NonNull WebView childParagraphText, @NonNull ImageView notificationIcon,
      @NonNull ImageView shareIcon) {
    this.root = root;
    this.childParagraphText = childParagraphText;
    this.notificationIcon = notificationIcon;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrafficChildItemBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.traffic_child_item, parent, false);
    // A null parent with attachToParent true makes this call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout parameters.
    return inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static TrafficChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The result must be a WebView; a different view class under this id throws a
      // ClassCastException at this assignment.
      id = R.id.child_paragraph_text;
      WebView childParagraphText = ViewBindings.findChildViewById(rootView, id);
      if (childParagraphText == null) {
        break missingId;
      }

      id = R.id.imageView_notification;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.imageView_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, and passes the children in the order the fields are
      // declared.
      return new TrafficChildItemBinding((ConstraintLayout) rootView, childParagraphText,
          notificationIcon, shareIcon);
    }
    // Expands the id of the missing child into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
