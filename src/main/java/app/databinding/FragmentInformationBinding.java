/*
 * Binds the fragment_information layout, whose ConstraintLayout root holds a RelativeLayout
 * header, two image views and a WebView. The one-argument inflate leads through the three-argument
 * inflate into bind. bind finds the four children in order, builds the binding when all are found,
 * and otherwise throws for the first one that is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selberex.android.R;

public final class FragmentInformationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final WebView webView;

  private FragmentInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout header, @NonNull ImageView imageView,
      @NonNull ImageView imageViewLogo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.imageView = imageView;
    this.imageViewLogo = imageViewLogo;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the inflated root comes back on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the root rather than the parent; the parent, when
    // given, only supplies layout params until the next step adds the root to it.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the view being sought, so a break reports that one. For example, if webView
    // is absent, header and both images are found, id becomes R.id.webView, and the message names
    // webView.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new FragmentInformationBinding((ConstraintLayout) rootView, header, imageView,
          imageViewLogo, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
