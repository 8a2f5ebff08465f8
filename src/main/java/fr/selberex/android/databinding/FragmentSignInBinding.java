/*
 * Binds the fragment_sign_in layout, whose root is a ConstraintLayout holding a card, an error
 * container, a loading container, a button and a WebView. bind looks up fourteen children in a
 * fixed order and stops at the first absent one with a NullPointerException that names it. Only
 * five children stay reachable as public fields after a successful bind. The guidelines, progress
 * bar, error icon and the four text views must exist, but the binding does not keep them. Each
 * call to inflate creates a fresh tree, and each call to bind creates a fresh holder over an
 * existing tree.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentSignInBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view a caller places on screen; it is the same object that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout containerError;

  @NonNull
  public final ConstraintLayout contentLoader;

  @NonNull
  public final Button passEasyDialogNegativeButton;

  @NonNull
  public final WebView webView;

  /**
   * Receives all fourteen required children plus the root, but assigns only card, containerError,
   * contentLoader, passEasyDialogNegativeButton and webView; the other parameters serve only to
   * make bind prove those views exist.
   */
  private FragmentSignInBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CardView card, @NonNull final ConstraintLayout containerError,
      @NonNull final ConstraintLayout contentLoader, @NonNull final Guideline leftGuidelineEnd,
      @NonNull final Guideline leftGuidelineStart,
      @NonNull final Button passEasyDialogNegativeButton, @NonNull final ProgressBar progressBar,
      @NonNull final ImageView rceErrorFragmentIc,
      @NonNull final TextView rceErrorFragmentMessage, @NonNull final TextView rceErrorFragmentTitle,
      @NonNull final TextView textViewDescription, @NonNull final TextView textViewTitle,
      @NonNull final Guideline topGuideline, @NonNull final WebView webView) {
    this.rootView = rootView;
    this.card = card;
    this.containerError = containerError;
    this.contentLoader = contentLoader;
    this.passEasyDialogNegativeButton = passEasyDialogNegativeButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the returned root carries no
    // parent layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root itself; if
    // attachToParent is true, the root is added by hand below, and a null parent then causes a
    // NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull final View rootView) {
    int id;
    // Any lookup that returns null breaks to the code after this block, and id tells it which view
    // was missing.
    missingId: {
      id = R.id.card;
      final CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container_error;
      final ConstraintLayout containerError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.content_loader;
      final ConstraintLayout contentLoader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLoader == null) {
        break missingId;
      }

      id = R.id.left_guideline_end;
      // Guidelines are looked up like any other child, so a layout without left_guideline_end
      // fails here even though the binding never exposes it.
      final Guideline leftGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (leftGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.left_guideline_start;
      final Guideline leftGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (leftGuidelineStart == null) {
        break missingId;
      }

      id = R.id.pass_easy_dialog_negative_button;
      // Cast to Button; if the view with this id is some other class, bind ends with a
      // ClassCastException instead of the missing-view message.
      final Button passEasyDialogNegativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (passEasyDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rce_error_fragment_ic;
      final ImageView rceErrorFragmentIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rceErrorFragmentIc == null) {
        break missingId;
      }

      id = R.id.rce_error_fragment_message;
      final TextView rceErrorFragmentMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rceErrorFragmentMessage == null) {
        break missingId;
      }

      id = R.id.rce_error_fragment_title;
      final TextView rceErrorFragmentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rceErrorFragmentTitle == null) {
        break missingId;
      }

      id = R.id.textView_description;
      final TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_title;
      final TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      final Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.webView;
      // webView is the last lookup, so it is reported as missing only when all thirteen earlier
      // children were found.
      final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has passed.
      return new FragmentSignInBinding((ConstraintLayout) rootView, card, containerError,
          contentLoader, leftGuidelineEnd, leftGuidelineStart, passEasyDialogNegativeButton,
          progressBar, rceErrorFragmentIc, rceErrorFragmentMessage, rceErrorFragmentTitle,
          textViewDescription, textViewTitle, topGuideline, webView);
    }
    // Example: a layout missing both card and webView reports only card, because card is checked
    // first and the block is left at that point.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
