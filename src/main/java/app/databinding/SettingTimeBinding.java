/*
 * Binds the fragment_setting_time layout, whose root must be a ConstraintLayout, into final fields
 * for a header, two radio buttons with their rows, two separators and several texts. Both inflate
 * methods end in bind, which finds eleven children by id in a fixed order and throws on the first
 * one missing. The root is exposed both through getRoot and as rootLayout, and each binding stays
 * tied to the tree it was built from.
 */
package app.databinding;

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
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class SettingTimeBinding {
  /**
   * Private root; rootLayout holds the same object.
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
  public final TextView defaultTv;

  /**
   * Filled from the root rather than by an id lookup, so it is the same ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Looked up by id, so it is a separate ConstraintLayout from rootLayout.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout relativeTimeParamRow;

  @NonNull
  public final RadioButton relativeTimeRadioButton;

  /**
   * This field and separator2 are plain View fields, so any view type carrying these ids is
   * accepted.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView textTutorial;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private SettingTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout absoluteTimeParamRow,
      @NonNull RadioButton absoluteTimeRadioButton, @NonNull ImageView backButton,
      @NonNull TextView defaultTv, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout header,
      @NonNull LinearLayout relativeTimeParamRow,
      @NonNull RadioButton relativeTimeRadioButton, @NonNull View separator1,
      @NonNull View separator2, @NonNull TextView textTutorial,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.absoluteTimeParamRow = absoluteTimeParamRow;
    this.absoluteTimeRadioButton = absoluteTimeRadioButton;
    this.backButton = backButton;
    this.defaultTv = defaultTv;
    this.rootLayout = rootLayout;
    this.header = header;
    this.relativeTimeParamRow = relativeTimeParamRow;
    this.relativeTimeRadioButton = relativeTimeRadioButton;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.textTutorial = textTutorial;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns this layout's root. The root is added to
    // parent by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTimeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the exception code, with id naming the
    // failing lookup.
    missingId: {
      id = R.id.absoluteTimeParamRow;
      LinearLayout absoluteTimeParamRow = ViewBindings.findChildViewById(rootView, id);
      if (absoluteTimeParamRow == null) {
        break missingId;
      }

      id = R.id.absoluteTimeRadioButton;
      RadioButton absoluteTimeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (absoluteTimeRadioButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      // The cast sits after four lookups, so a root of another type throws ClassCastException only
      // when those first four views exist.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.relativeTimeParamRow;
      LinearLayout relativeTimeParamRow = ViewBindings.findChildViewById(rootView, id);
      if (relativeTimeParamRow == null) {
        break missingId;
      }

      id = R.id.relativeTimeRadioButton;
      RadioButton relativeTimeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (relativeTimeRadioButton == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.text_tutorial;
      TextView textTutorial = ViewBindings.findChildViewById(rootView, id);
      if (textTutorial == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The argument order must match the constructor: rootView_ goes in sixth place, as
      // rootLayout.
      return new SettingTimeBinding((ConstraintLayout) rootView, absoluteTimeParamRow,
          absoluteTimeRadioButton, backButton, defaultTv, rootView_, header, relativeTimeParamRow,
          relativeTimeRadioButton, separator1, separator2, textTutorial, titleTextView);
    }
    // Example: if all views down to separator1 are found but separator2 is not, id is
    // R.id.separator2 here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing any required view fails at run time, inside bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
