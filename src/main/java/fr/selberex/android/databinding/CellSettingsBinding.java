/*
 * Gives typed access to the cell_settings layout, whose root is a LinearLayout. bind requires both
 * settingItemTv and settingsItemBtn to exist, in that order. Only the TextView becomes a field;
 * the image view is checked but not exposed.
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

@SuppressWarnings("all")
public final class CellSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView settingItemTv;

  /**
   * Called only from bind, which has checked both views; settingsItemBtn is received but not
   * stored.
   */
  private CellSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView settingItemTv,
      @NonNull ImageView settingsItemBtn) {
    this.rootLayout = rootView;
    this.settingItemTv = settingItemTv;
  }

  /**
   * Returns the LinearLayout root that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise it only supplies LayoutParams
   * and may be null.
   */
  @NonNull
  public static CellSettingsBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent.
    View root = inflater.inflate(R.layout.cell_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in order: if both views are missing, the message names settingItemTv, since
    // its lookup comes first.
    missingId: {
      id = R.id.settingItemTv;
      TextView settingItemTv = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTv == null) {
        break missingId;
      }

      id = R.id.settingsItemBtn;
      // The image view is required even though the binding does not expose it, so a layout without
      // it fails here.
      ImageView settingsItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemBtn == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new CellSettingsBinding((LinearLayout) rootView, settingItemTv, settingsItemBtn);
    }
    // id is the id whose lookup failed, formatted as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
