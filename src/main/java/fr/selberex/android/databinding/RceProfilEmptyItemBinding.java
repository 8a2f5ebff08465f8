/*
 * Binds a layout whose root is a LinearLayout containing one required message text view. inflate
 * builds the tree and calls bind. bind casts the root first, then looks up the message by ID, and
 * throws a NullPointerException with its resource name if the message is absent.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class RceProfilEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RceProfilEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rceProfilEmptyItem, @NonNull TextView expiredProfilsEmptyMsg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RceProfilEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RceProfilEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rce_profil_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RceProfilEmptyItemBinding bind(@NonNull View rootView) {
    // The root is taken by cast, not lookup, because the child search only covers the root's
    // descendants and would never match the root itself. This cast runs before any lookup, so a
    // wrong root type fails with ClassCastException even when the message view is missing.
    LinearLayout rceProfilEmptyItem = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.expired_profils_empty_msg;
      TextView expiredProfilsEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (expiredProfilsEmptyMsg == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the root and once as the view for the root's
      // own ID.
      return new RceProfilEmptyItemBinding(rceProfilEmptyItem, rceProfilEmptyItem,
          expiredProfilsEmptyMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
