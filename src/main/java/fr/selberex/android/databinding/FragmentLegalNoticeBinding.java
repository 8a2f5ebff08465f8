/*
 * Binds the fragment_legal_notice layout, a ConstraintLayout with a header, version text views, a
 * WebView and an update button. The inflate overloads hand the root to bind. bind checks thirteen
 * children by ID, treats the root as main, and passes everything to the private constructor.
 * Several exposed fields are named differently from the IDs that fill them, so a missing-view
 * error names the layout ID, not the field.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentLegalNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView dataVersionText;

  @NonNull
  public final WebView legalNoticeText;

  @NonNull
  public final TextView licenseLink;

  @NonNull
  public final TextView systemText;

  @NonNull
  public final ImageView updateDataButton;

  /**
   * The constructor keeps the root and seven views as public fields; the rest of the arguments are
   * not kept on the binding.
   */
  private FragmentLegalNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersionText, @NonNull ImageView backButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView dataVersionText,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout header, @NonNull WebView legalNoticeText,
      @NonNull TextView licenseLink, @NonNull ConstraintLayout main, @NonNull TextView systemText,
      @NonNull TextView titleTextView, @NonNull ImageView updateDataButton, @NonNull View view6,
      @NonNull View view7) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.backButton = backButton;
    this.dataVersionText = dataVersionText;
    this.legalNoticeText = legalNoticeText;
    this.licenseLink = licenseLink;
    this.systemText = systemText;
    this.updateDataButton = updateDataButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees bind gets the legal notice root itself. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_legal_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalNoticeBinding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, break out and report its ID.
    int id;
    // Lookups run in this fixed order, and the first null breaks out with id still naming the
    // failed view.
    missingId: {
      // The field is appVersionText but the layout ID is appVersionTextview, and that ID is what
      // the error reports.
      id = R.id.appVersionTextview;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The ID dataVersionTextView fills the field dataVersionText.
      id = R.id.dataVersionTextView;
      TextView dataVersionText = ViewBindings.findChildViewById(rootView, id);
      if (dataVersionText == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // legalNoticeText is a WebView rather than a TextView, so callers load content into it
      // instead of setting text.
      id = R.id.legalNoticeText;
      WebView legalNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (legalNoticeText == null) {
        break missingId;
      }

      id = R.id.licenseLink;
      TextView licenseLink = ViewBindings.findChildViewById(rootView, id);
      if (licenseLink == null) {
        break missingId;
      }

      // The root itself serves as main, so this is a cast with no lookup and can never trigger the
      // missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The field systemText comes from the ID textViewSystem, so search for that ID when changing
      // the layout.
      id = R.id.textViewSystem;
      TextView systemText = ViewBindings.findChildViewById(rootView, id);
      if (systemText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // updateDataButton is an ImageView found under the ID updateDataBtn.
      id = R.id.updateDataBtn;
      ImageView updateDataButton = ViewBindings.findChildViewById(rootView, id);
      if (updateDataButton == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; with any other root type this throws
      // ClassCastException after all lookups succeed.
      return new FragmentLegalNoticeBinding((ConstraintLayout) rootView, appVersionText, backButton,
          constraintLayout, dataVersionText, guideline2, header, legalNoticeText, licenseLink, main,
          systemText, titleTextView, updateDataButton, view6, view7);
    }
    // getResourceName gives the full package:id/name of the failed ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
