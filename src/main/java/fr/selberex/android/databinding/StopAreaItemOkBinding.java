/*
 * Binds the stop_area_item_ok layout, whose LinearLayout root must contain an image view with id
 * ivEquipmentKO and a text view with id tvStopAreaName. Inflating and binding both end in bind,
 * which checks the two ids in order. On the first one missing, bind throws a NullPointerException
 * naming it.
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

public final class StopAreaItemOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Private; only bind creates instances, after both children have been found non-null.
   */
  private StopAreaItemOkBinding(@NonNull LinearLayout root, @NonNull ImageView ivEquipmentKO,
      @NonNull TextView tvStopAreaName) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StopAreaItemOkBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stop_area_item_ok, parent, false);
    // A true attachToParent with a null parent makes this call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopAreaItemOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters for the root are not built from its layout_ attributes.
    return inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static StopAreaItemOkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both children are absent, the error names ivEquipmentKO.
      id = R.id.ivEquipmentKO;
      ImageView ivEquipmentKO = ViewBindings.findChildViewById(rootView, id);
      if (ivEquipmentKO == null) {
        break missingId;
      }

      // tvStopAreaName is also used by stop_area_item. The search is limited to this rootView, so
      // the two layouts do not interfere.
      id = R.id.tvStopAreaName;
      TextView tvStopAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAreaName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws a ClassCastException.
      return new StopAreaItemOkBinding((LinearLayout) rootView, ivEquipmentKO, tvStopAreaName);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
