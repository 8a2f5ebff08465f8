/*
 * Turns the activity_rce_charge layout into a binding. Both inflate overloads produce the layout's
 * root and pass it to bind. bind looks up four required child views by id and either wraps the
 * root or throws, naming the first id it could not find. Only the root is kept, and getRoot
 * returns it for use as an activity's content view.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class ActivityRceChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRceChargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityRceChargeBackButton,
      @NonNull TextView activityRceChargeBackButtonTitle,
      @NonNull FrameLayout activityRceChargeFrame, @NonNull ConstraintLayout chargeToolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRceChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRceChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets a non-null parent supply layout params while inflate still
    // returns the layout root. addView then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rce_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRceChargeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.activity_rce_charge_back_button;
      // The lookup result is cast to ImageView at this assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking to the report.
      ImageView activityRceChargeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (activityRceChargeBackButton == null) {
        break missingId;
      }

      id = R.id.activity_rce_charge_backButton_title;
      TextView activityRceChargeBackButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRceChargeBackButtonTitle == null) {
        break missingId;
      }

      id = R.id.activity_rce_charge_frame;
      FrameLayout activityRceChargeFrame = ViewBindings.findChildViewById(rootView, id);
      if (activityRceChargeFrame == null) {
        break missingId;
      }

      id = R.id.charge_toolbar;
      ConstraintLayout chargeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chargeToolbar == null) {
        break missingId;
      }

      return new ActivityRceChargeBinding((LinearLayout) rootView, activityRceChargeBackButton,
          activityRceChargeBackButtonTitle, activityRceChargeFrame, chargeToolbar);
    }
    // Example: if the back button and title are found but the frame is absent, id is left at
    // R.id.activity_rce_charge_frame, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
