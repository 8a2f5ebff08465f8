/*
 * Binds the fragment_pre_home layout to its three views. inflate creates the tree, and bind finds
 * the don't-display text, the close image and the image, throwing on the first id that is absent.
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

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPreHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView dontDisplayButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView image;

  /**
   * All three found views are stored, so each public field is non-null for the binding's whole
   * life.
   */
  private FragmentPreHomeBinding(@NonNull ConstraintLayout root,
      @NonNull TextView dontDisplayButton, @NonNull ImageView closeButton,
      @NonNull ImageView image) {
    this.root = root;
    this.dontDisplayButton = dontDisplayButton;
    this.closeButton = closeButton;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_pre_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreHomeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_dont_display;
      TextView dontDisplayButton = ViewBindings.findChildViewById(rootView, id);
      if (dontDisplayButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new FragmentPreHomeBinding((ConstraintLayout) rootView, dontDisplayButton,
          closeButton, image);
    }
    // id holds the failed lookup. For example, if close is missing after button_dont_display was
    // found, the message names close's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
