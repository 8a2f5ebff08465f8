/*
 * Gives typed access to the fragment_display_mode layout, whose LinearLayout root holds three
 * radio buttons, three LinearLayout containers and a TextView, all exposed as fields. inflate
 * builds the tree and delegates to bind; bind looks up nine children in the order listed,
 * including two plain views with no field, and aborts with a NullPointerException naming the first
 * missing id. Callers that already hold an inflated root can call bind directly, but that root
 * must be a LinearLayout.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDisplayModeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton checkboxFar;

  public final RadioButton checkboxHidden;

  public final RadioButton checkboxNear;

  public final LinearLayout displayPoiFar;

  public final LinearLayout displayPoiHidden;

  public final TextView displayPoiName;

  public final LinearLayout displayPoiNear;

  private FragmentDisplayModeBinding(LinearLayout rootView, RadioButton checkboxFar,
      RadioButton checkboxHidden, RadioButton checkboxNear, LinearLayout displayPoiFar,
      LinearLayout displayPoiHidden, TextView displayPoiName, LinearLayout displayPoiNear,
      View view3, View view4) {
    this.rootView = rootView;
    this.checkboxFar = checkboxFar;
    this.checkboxHidden = checkboxHidden;
    this.checkboxNear = checkboxNear;
    this.displayPoiFar = displayPoiFar;
    this.displayPoiHidden = displayPoiHidden;
    this.displayPoiName = displayPoiName;
    this.displayPoiNear = displayPoiNear;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDisplayModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with a NullPointerException; the
   * one-argument overload avoids this by passing null and false together.
   */
  public static FragmentDisplayModeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_display_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDisplayModeBinding bind(View rootView) {
    // Leaves the block as soon as a required view is missing and reports its id below.
    int id;
    missingId: {
      // Each lookup is typed by the variable it is assigned to, so a view that has the right id
      // but another class throws ClassCastException instead of reaching the null check.
      id = R.id.checkboxFar;
      RadioButton checkboxFar = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFar == null) {
        break missingId;
      }

      id = R.id.checkboxHidden;
      RadioButton checkboxHidden = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHidden == null) {
        break missingId;
      }

      id = R.id.checkboxNear;
      RadioButton checkboxNear = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNear == null) {
        break missingId;
      }

      id = R.id.displayPoiFar;
      LinearLayout displayPoiFar = ViewBindings.findChildViewById(rootView, id);
      if (displayPoiFar == null) {
        break missingId;
      }

      id = R.id.displayPoiHidden;
      LinearLayout displayPoiHidden = ViewBindings.findChildViewById(rootView, id);
      if (displayPoiHidden == null) {
        break missingId;
      }

      id = R.id.displayPoiName;
      TextView displayPoiName = ViewBindings.findChildViewById(rootView, id);
      if (displayPoiName == null) {
        break missingId;
      }

      id = R.id.displayPoiNear;
      LinearLayout displayPoiNear = ViewBindings.findChildViewById(rootView, id);
      if (displayPoiNear == null) {
        break missingId;
      }

      // view3 and view4 are fetched as plain View, so a widget of any type with these ids passes;
      // only an absent id triggers the failure.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nine lookups succeed, so a missing child is
      // always reported before a wrong root type is detected.
      return new FragmentDisplayModeBinding((LinearLayout) rootView, checkboxFar, checkboxHidden,
          checkboxNear, displayPoiFar, displayPoiHidden, displayPoiName, displayPoiNear, view3,
          view4);
    }
    // getResourceName turns the numeric id into its resource name, ending for example in id/view4,
    // so the message names the layout element rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
