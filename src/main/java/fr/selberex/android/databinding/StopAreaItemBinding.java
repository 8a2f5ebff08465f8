/*
 * Binds the stop_area_item layout, whose LinearLayout root must hold three image views and one
 * text view. Both inflate paths call bind. bind looks up the four ids in a fixed order and returns
 * a binding only if every lookup succeeds. On the first missing id, it throws a
 * NullPointerException carrying that id's resource name.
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

public final class StopAreaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Parameter names differ from the layout ids: ivLiftKO is filled from ivEquipmentElevatorKO, and
   * ivEscalatorKO from ivEquipmentEscalatorKO.
   */
  private StopAreaItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivLiftKO,
      @NonNull ImageView ivEscalatorKO, @NonNull ImageView ivOpenClose,
      @NonNull TextView tvStopAreaName) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StopAreaItemBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stop_area_item, parent, false);
    // parent must be non-null whenever attachToParent is true, or this addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not applied; the caller must set
    // layout parameters itself.
    return inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static StopAreaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if this view and later ones are all missing, only ivEquipmentElevatorKO
      // is reported.
      id = R.id.ivEquipmentElevatorKO;
      ImageView ivLiftKO = ViewBindings.findChildViewById(rootView, id);
      if (ivLiftKO == null) {
        break missingId;
      }

      id = R.id.ivEquipmentEscalatorKO;
      ImageView ivEscalatorKO = ViewBindings.findChildViewById(rootView, id);
      if (ivEscalatorKO == null) {
        break missingId;
      }

      // Each lookup result is cast to ImageView, so a view of another class under this id throws a
      // ClassCastException rather than reaching the null check.
      id = R.id.ivOpenClose;
      ImageView ivOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenClose == null) {
        break missingId;
      }

      id = R.id.tvStopAreaName;
      TextView tvStopAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAreaName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; the four children are passed in lookup
      // order.
      return new StopAreaItemBinding((LinearLayout) rootView, ivLiftKO, ivEscalatorKO, ivOpenClose,
          tvStopAreaName);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName expands it
    // into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
