/*
 * Binds the fragment_pre_home layout, whose root must be a ConstraintLayout, into a text view and
 * two images. Both inflate methods end in bind. bind checks three ids in order and throws, naming
 * the first missing id, before the root cast and the constructor run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class PreHomeBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonDontDisplay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageView;

  private PreHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonDontDisplay, @NonNull ImageView close, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.buttonDontDisplay = buttonDontDisplay;
    this.close = close;
    this.imageView = imageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns this layout's root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pre_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreHomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id.
    missingId: {
      id = R.id.button_dont_display;
      TextView buttonDontDisplay = ViewBindings.findChildViewById(rootView, id);
      if (buttonDontDisplay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast happens only after all three lookups, so a missing view is reported before a
      // wrong root type.
      return new PreHomeBinding((ConstraintLayout) rootView, buttonDontDisplay, close, imageView);
    }
    // Example: if button_dont_display is found but close is not, id is R.id.close here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
