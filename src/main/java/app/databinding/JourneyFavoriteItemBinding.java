/*
 * Binds the journey_favorite_item layout, whose root must be a CardView, into fields for a title,
 * an icon, origin and destination text, and a separator. Only the three-argument inflate exists,
 * so the caller always states the parent and whether to attach. inflate ends in bind, which checks
 * five child ids in order and throws on the first missing one. No field aliases the root, so the
 * CardView is reached only through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class JourneyFavoriteItemBinding {
  /**
   * Private root; getRoot is the only way to reach the CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView journeyFrom;

  @NonNull
  public final ImageView journeyIcon;

  @NonNull
  public final TextView journeyTitle;

  @NonNull
  public final TextView journeyTo;

  @NonNull
  public final View subitemSeparator;

  private JourneyFavoriteItemBinding(@NonNull CardView rootView, @NonNull TextView journeyFrom,
      @NonNull ImageView journeyIcon, @NonNull TextView journeyTitle, @NonNull TextView journeyTo,
      @NonNull View subitemSeparator) {
    this.rootView = rootView;
    this.journeyFrom = journeyFrom;
    this.journeyIcon = journeyIcon;
    this.journeyTitle = journeyTitle;
    this.journeyTo = journeyTo;
    this.subitemSeparator = subitemSeparator;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the card itself, and parent only supplies
    // layout params unless attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.journey_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyFavoriteItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the failing id for the exception
    // message.
    missingId: {
      id = R.id.journey_from;
      TextView journeyFrom = ViewBindings.findChildViewById(rootView, id);
      if (journeyFrom == null) {
        break missingId;
      }

      id = R.id.journey_icon;
      ImageView journeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (journeyIcon == null) {
        break missingId;
      }

      id = R.id.journey_title;
      TextView journeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (journeyTitle == null) {
        break missingId;
      }

      id = R.id.journey_to;
      TextView journeyTo = ViewBindings.findChildViewById(rootView, id);
      if (journeyTo == null) {
        break missingId;
      }

      id = R.id.subitem_separator;
      View subitemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subitemSeparator == null) {
        break missingId;
      }

      // The cast to CardView runs only after every lookup succeeds, so a missing child is reported
      // before a wrong root type.
      return new JourneyFavoriteItemBinding((CardView) rootView, journeyFrom, journeyIcon,
          journeyTitle, journeyTo, subitemSeparator);
    }
    // Example: if journey_from, journey_icon and journey_title exist but journey_to does not, id
    // is R.id.journey_to here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
