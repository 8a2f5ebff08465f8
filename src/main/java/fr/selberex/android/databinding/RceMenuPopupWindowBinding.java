/*
 * Binds the popup menu layout, whose root is a RelativeLayout, to a typed object. inflate creates
 * the view tree and delegates to bind. bind requires a title text, an icon and two further text
 * views to be found by ID, in that order. The first absent one aborts binding with a
 * NullPointerException naming its resource.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * Built only through bind, so each instance stands for a layout that contained all four required
 * children.
 */
public final class RceMenuPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RceMenuPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView filterPopupTitle, @NonNull ImageView menuPopupItemsIcon,
      @NonNull TextView storedSupportTicketBTN, @NonNull TextView renewSupportTicketBTN) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RceMenuPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RceMenuPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.rce_menu_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RceMenuPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the error path, with id left at the missing view's
    // ID.
    missingId: {
      id = R.id.filterPopupTitle;
      TextView filterPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterPopupTitle == null) {
        break missingId;
      }

      id = R.id.menu_popup_items_icon;
      ImageView menuPopupItemsIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuPopupItemsIcon == null) {
        break missingId;
      }

      id = R.id.storedSupportTicketBTN;
      TextView storedSupportTicketBTN = ViewBindings.findChildViewById(rootView, id);
      if (storedSupportTicketBTN == null) {
        break missingId;
      }

      id = R.id.renewSupportTicketBTN;
      TextView renewSupportTicketBTN = ViewBindings.findChildViewById(rootView, id);
      if (renewSupportTicketBTN == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new RceMenuPopupWindowBinding((RelativeLayout) rootView, filterPopupTitle,
          menuPopupItemsIcon, storedSupportTicketBTN, renewSupportTicketBTN);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
