/*
 * Binds the info_traffic_item layout, a RelativeLayout row that must contain imageInfo, infoIcon
 * and infoMessage. inflate builds the tree and hands the root to bind, which checks those ids
 * among the root's descendants and throws a NullPointerException naming the first missing one. The
 * binding exposes only the root, so callers reach the child views from getRoot().
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoTrafficItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Keeps only the root; the child views handed in have already been found by bind.
   */
  private InfoTrafficItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageInfo,
      @NonNull ImageView infoIcon, @NonNull TextView infoMessage,
      @NonNull RelativeLayout info_message_container) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoTrafficItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoTrafficItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching is left to the addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.info_traffic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoTrafficItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A failed lookup breaks out with id still set to it, skipping the return and reaching the
    // throw.
    missingId: {
      id = R.id.imageInfo;
      ImageView imageInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      TextView infoMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast, because findChildViewById looks only
      // below rootView; this step never reports a missing id.
      RelativeLayout info_message_container = (RelativeLayout) rootView;

      // Reached only when all three lookups succeeded.
      return new InfoTrafficItemBinding((RelativeLayout) rootView, imageInfo, infoIcon, infoMessage,
          info_message_container);
    }
    // For example, a row without the message text yields a name ending in id/infoMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
