/*
 * Binds the menu_item layout, a FrameLayout root holding an icon and a label. inflate creates the
 * tree, and bind requires menu_icon and menu_label to be present before it builds the binding. If
 * either is missing, bind throws with the resource name of that ID.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * bind passes the same FrameLayout as both rootLayout and rootView, and only rootLayout is
   * stored for getRoot.
   */
  private MenuItemBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params. It is added to
    // parent afterwards only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a FrameLayout therefore fails with
      // ClassCastException even when both children are present.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.menu_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This lookup is reached only if menu_icon was found, so a failure here means menu_label
      // alone is missing.
      id = R.id.menu_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new MenuItemBinding((FrameLayout) rootView, rootView2, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
