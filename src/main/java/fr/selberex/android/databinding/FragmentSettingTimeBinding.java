/*
 * Turns the fragment_setting_time layout into a holder of typed view references. The inflate
 * methods build the view tree, and bind then looks up each required child by id. If a child is
 * absent, bind throws a NullPointerException naming the first one it cannot find. Otherwise it
 * wraps the ConstraintLayout root plus five children in a holder whose fields never change.
 * Callers show getRoot and reach the two radio buttons, their rows and the back button through the
 * public fields.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * Every field is final and assigned once in the constructor, so a binding always refers to the
 * views of the single tree it was built from.
 */
public final class FragmentSettingTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout absoluteTimeParamRow;

  @NonNull
  public final RadioButton absoluteTimeRadioButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout relativeTimeParamRow;

  @NonNull
  public final RadioButton relativeTimeRadioButton;

  /**
   * Receives every view that bind requires, but stores only the fields declared above; default_tv,
   * header, the separators and the two text views are checked for presence and then dropped.
   */
  private FragmentSettingTimeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout absoluteTimeParamRow,
      @NonNull final RadioButton absoluteTimeRadioButton, @NonNull final ImageView backButton,
      @NonNull final TextView default_tv, @NonNull final ConstraintLayout rootLayout,
      @NonNull final ConstraintLayout header,
      @NonNull final LinearLayout relativeTimeParamRow,
      @NonNull final RadioButton relativeTimeRadioButton, @NonNull final View separator1,
      @NonNull final View separator2, @NonNull final TextView text_tutorial,
      @NonNull final TextView titleTextView) {
    this.rootView = rootView;
    this.absoluteTimeParamRow = absoluteTimeParamRow;
    this.absoluteTimeRadioButton = absoluteTimeRadioButton;
    this.backButton = backButton;
    this.relativeTimeParamRow = relativeTimeParamRow;
    this.relativeTimeRadioButton = relativeTimeRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingTimeBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passing a null parent and false leaves the root without parent layout params and unattached,
    // so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingTimeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater use parent only to build layout params
    // and return the layout's own root rather than parent, which is the view bind must receive;
    // attaching is done by hand below.
    final View root = inflater.inflate(R.layout.fragment_setting_time, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingTimeBinding bind(@NonNull final View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found, and the error message can name it.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the only normal
    // exit from the block is the return at its end.
    missingId: {
      id = R.id.absoluteTimeParamRow;
      // findChildViewById searches the views below rootView and skips rootView itself; a view
      // found with a different class fails at the cast with a ClassCastException, not with the
      // NullPointerException thrown below.
      final LinearLayout absoluteTimeParamRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (absoluteTimeParamRow == null) {
        break missingId;
      }

      id = R.id.absoluteTimeRadioButton;
      final RadioButton absoluteTimeRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (absoluteTimeRadioButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.default_tv;
      final TextView default_tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (default_tv == null) {
        break missingId;
      }

      // The root needs no lookup because it doubles as rootLayout; a root that is not a
      // ConstraintLayout fails here with a ClassCastException, after the first four children were
      // already found.
      final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.header;
      final ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.relativeTimeParamRow;
      final LinearLayout relativeTimeParamRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeTimeParamRow == null) {
        break missingId;
      }

      id = R.id.relativeTimeRadioButton;
      final RadioButton relativeTimeRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (relativeTimeRadioButton == null) {
        break missingId;
      }

      id = R.id.separator1;
      final View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      final View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.text_tutorial;
      final TextView text_tutorial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text_tutorial == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed twice, once as rootView and once as rootLayout.
      return new FragmentSettingTimeBinding(rootLayout, absoluteTimeParamRow,
          absoluteTimeRadioButton, backButton, default_tv, rootLayout, header, relativeTimeParamRow,
          relativeTimeRadioButton, separator1, separator2, text_tutorial, titleTextView);
    }
    // The lookups run in a fixed order, so only the first missing view is reported. If
    // absoluteTimeRadioButton and backButton were both absent, id would still hold
    // absoluteTimeRadioButton, and the message would end in the package:id/absoluteTimeRadioButton
    // form that getResourceName returns.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
