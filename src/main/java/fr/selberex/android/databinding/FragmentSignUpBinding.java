/*
 * Binds the fragment_sign_up layout, whose single required child is a WebView under a
 * ConstraintLayout root. With only one id to check, bind tests it directly and needs neither a
 * labeled block nor a running id. The result holds just the root and that WebView.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webview;

  private FragmentSignUpBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where getRoot is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is returned and handed to bind;
    // when attachToParent is true, parent must not be null.
    final View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull final View rootView) {
    // Searches only the views below rootView; a view with this id that is not a WebView would fail
    // at the cast with a ClassCastException.
    final WebView webview = (WebView) ViewBindings.findChildViewById(rootView, R.id.webview);
    if (webview == null) {
      // The id is known here, so its resource name is built directly, giving a message that ends
      // in the package:id/webview form.
      final String missingId = rootView.getResources().getResourceName(R.id.webview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast to ConstraintLayout happens after the WebView check, so a missing WebView is
    // reported first.
    return new FragmentSignUpBinding((ConstraintLayout) rootView, webview);
  }
}
