/*
 * Binds the fragment_system layout, a ConstraintLayout screen of label and value text views with a
 * back button and a send control. bind checks seventeen children in a fixed order and stops at the
 * first absent one with a NullPointerException that names it. The binding keeps the root, the back
 * button, the send control and six value text views. The header, a guideline, the title and six
 * label views must be present, but the binding does not keep them.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * Fields are final and set only by the constructor, so a caller who needs views of a new tree must
 * call bind or inflate again.
 */
public final class FragmentSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Declared as a TextView; since Button extends TextView, the cast in bind also accepts a Button
   * with this id.
   */
  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final TextView textViewAndroidVersion;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final TextView textViewManufacturer;

  @NonNull
  public final TextView textViewModel;

  @NonNull
  public final TextView textViewProduct;

  /**
   * Typed as a TextView like the other value fields; its text is whatever callers set on it.
   */
  @NonNull
  public final TextView textViewSupportHCE;

  /**
   * Every parameter stands for a view bind must find, but only the eight fields above plus
   * rootView are assigned; the labels, guideline2, header, rootLayout and titleTextView end here.
   */
  private FragmentSystemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView backButton, @NonNull final TextView buttonSend,
      @NonNull final Guideline guideline2, @NonNull final ConstraintLayout header,
      @NonNull final ConstraintLayout rootLayout,
      @NonNull final TextView textViewAndroidVersion, @NonNull final TextView textViewAppVersion,
      @NonNull final TextView textViewLabelAndroidVersion,
      @NonNull final TextView textViewLabelAppVersion,
      @NonNull final TextView textViewLabelManufacturer,
      @NonNull final TextView textViewLabelProduct,
      @NonNull final TextView textViewLabelSmartphone,
      @NonNull final TextView textViewLabelSupportHCE,
      @NonNull final TextView textViewManufacturer, @NonNull final TextView textViewModel,
      @NonNull final TextView textViewProduct, @NonNull final TextView textViewSupportHCE,
      @NonNull final TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonSend = buttonSend;
    this.textViewAndroidVersion = textViewAndroidVersion;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewManufacturer = textViewManufacturer;
    this.textViewModel = textViewModel;
    this.textViewProduct = textViewProduct;
    this.textViewSupportHCE = textViewSupportHCE;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Null parent and false mean the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned for bind; when
    // attachToParent is true, parent must be non-null for the addView below.
    final View root = inflater.inflate(R.layout.fragment_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemBinding bind(@NonNull final View rootView) {
    // Set before each lookup so the throw after the block can name the view whose lookup returned
    // null.
    int id;
    // Each failed check breaks to the throw; the block's only normal exit is the return at its
    // end.
    missingId: {
      id = R.id.backButton;
      final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      final TextView buttonSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // A Guideline is found like any view; its absence fails bind even though the binding never
      // exposes it.
      final Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.header;
      final ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is taken as rootLayout with no lookup, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException after the first four checks.
      final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textViewAndroidVersion;
      final TextView textViewAndroidVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAndroidVersion == null) {
        break missingId;
      }

      id = R.id.textViewAppVersion;
      final TextView textViewAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      // The label views are checked one after another, from textViewLabelAndroidVersion through
      // textViewLabelSupportHCE; any one missing stops bind, even though none is stored.
      id = R.id.textViewLabelAndroidVersion;
      final TextView textViewLabelAndroidVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelAndroidVersion == null) {
        break missingId;
      }

      id = R.id.textViewLabelAppVersion;
      final TextView textViewLabelAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelAppVersion == null) {
        break missingId;
      }

      id = R.id.textViewLabelManufacturer;
      final TextView textViewLabelManufacturer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelManufacturer == null) {
        break missingId;
      }

      id = R.id.textViewLabelProduct;
      final TextView textViewLabelProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelProduct == null) {
        break missingId;
      }

      id = R.id.textViewLabelSmartphone;
      final TextView textViewLabelSmartphone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelSmartphone == null) {
        break missingId;
      }

      id = R.id.textViewLabelSupportHCE;
      final TextView textViewLabelSupportHCE = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelSupportHCE == null) {
        break missingId;
      }

      id = R.id.textViewManufacturer;
      final TextView textViewManufacturer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewManufacturer == null) {
        break missingId;
      }

      id = R.id.textViewModel;
      final TextView textViewModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewModel == null) {
        break missingId;
      }

      id = R.id.textViewProduct;
      final TextView textViewProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProduct == null) {
        break missingId;
      }

      id = R.id.textViewSupportHCE;
      final TextView textViewSupportHCE = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSupportHCE == null) {
        break missingId;
      }

      // titleTextView is checked last, so it is reported only when the sixteen lookups before it
      // all succeeded.
      id = R.id.titleTextView;
      final TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootLayout is passed twice, as rootView and as rootLayout, so both constructor parameters
      // refer to the same object.
      return new FragmentSystemBinding(rootLayout, backButton, buttonSend,
          guideline2, header, rootLayout, textViewAndroidVersion, textViewAppVersion,
          textViewLabelAndroidVersion, textViewLabelAppVersion, textViewLabelManufacturer,
          textViewLabelProduct, textViewLabelSmartphone, textViewLabelSupportHCE,
          textViewManufacturer, textViewModel, textViewProduct, textViewSupportHCE, titleTextView);
    }
    // Example: if textViewModel and titleTextView were both absent, the break happens at
    // textViewModel, and the message names it in the package:id/textViewModel form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
