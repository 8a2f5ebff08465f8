/*
 * Binds the fragment_menu layout, whose root is a LinearLayout, into an object exposing the menu
 * list, the contact row and the settings button. inflate builds the tree and delegates to bind.
 * bind resolves each required id below the root and either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * A LinearLayout, matching the cast bind applies to its argument. getRoot returns this narrower
   * type through a covariant override of ViewBinding.getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * menuContact and settingsBtn are typed LinearLayout, so the views with these ids must be
   * LinearLayouts or subclasses for the casts in bind to pass.
   */
  @NonNull
  public final LinearLayout menuContact;

  @NonNull
  public final RecyclerView menuRv;

  @NonNull
  public final LinearLayout settingsBtn;

  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull View bottomBar,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull LinearLayout menuContact, @NonNull RecyclerView menuRv,
      @NonNull ConstraintLayout nextDepartureRootLayout,
      @NonNull ImageView parametersImageView, @NonNull ImageView phoneImageView,
      @NonNull TextView phoneTextView, @NonNull TextView phoneTextView2,
      @NonNull LinearLayout settingsBtn, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.menuContact = menuContact;
    this.menuRv = menuRv;
    this.settingsBtn = settingsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot false keeps the returned view the
    // layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The root is added before bind, so a bind failure leaves it
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is updated before every lookup, so after a break it names the failed one. If bottomBar
    // and menu_rv were both absent, bottomBar would be reported because it is checked first.
    missingId: {
      id = R.id.bottomBar;
      // Found without a cast, so any view class satisfies this id; only its absence fails.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The guidelines, bottom bar, layout, images and text views checked in this block are
      // required but not stored; only menuContact, menuRv and settingsBtn are kept in fields.
      id = R.id.guidelineLeft;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.menu_contact;
      LinearLayout menuContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuContact == null) {
        break missingId;
      }

      id = R.id.menu_rv;
      RecyclerView menuRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      id = R.id.next_departure_root_layout;
      ConstraintLayout nextDepartureRootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureRootLayout == null) {
        break missingId;
      }

      id = R.id.parameters_image_view;
      ImageView parametersImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (parametersImageView == null) {
        break missingId;
      }

      id = R.id.phone_image_view;
      ImageView phoneImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.phone_text_view;
      TextView phoneTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.phone_text_view2;
      TextView phoneTextView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView2 == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      LinearLayout settingsBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new FragmentMenuBinding((LinearLayout) rootView, bottomBar, guidelineLeft, guidelineRight,
          menuContact, menuRv, nextDepartureRootLayout, parametersImageView, phoneImageView,
          phoneTextView, phoneTextView2, settingsBtn, titleTextView);
    }
    // The message carries the resource name of the missing id, for example
    // "fr.selberex.android:id/menu_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
