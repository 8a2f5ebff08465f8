/*
 * Gives typed access to the delete favorite dialog layout, a LinearLayout root holding a cancel
 * text view and a delete text view. Both inflate overloads end in bind, which looks up the two
 * children in order and throws on the first missing one, so callers never receive a partially
 * filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class DeleteFavoriteDialogFragmentBinding {
  /**
   * Same object as the view passed to bind, exposed only through getRoot.
   */
  private final LinearLayout rootView;

  public final TextView cancelBtn;

  public final TextView deleteFavBtn;

  private DeleteFavoriteDialogFragmentBinding(LinearLayout rootView,
      TextView cancelBtn, TextView deleteFavBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteFavBtn = deleteFavBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  public static DeleteFavoriteDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeleteFavoriteDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below, which
    // throws if the parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.delete_favorite_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeleteFavoriteDialogFragmentBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.delete_fav_btn;
      TextView deleteFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavBtn == null) {
        break missingId;
      }

      return new DeleteFavoriteDialogFragmentBinding((LinearLayout) rootView, cancelBtn,
          deleteFavBtn);
    }
    // id holds whichever lookup failed, cancel_btn being checked before delete_fav_btn, so the
    // message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
