/*
 * Binds the fragment_connection layout, exposing its back button and its sign-in and sign-up
 * buttons as typed fields, with the ConstraintLayout root behind getRoot. Both inflate overloads
 * end in bind, which resolves six children in order, also requiring an image and two text views,
 * and throws on the first one it cannot find.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentConnectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final Button buttonSignin;

  public final Button buttonSignup;

  private FragmentConnectionBinding(ConstraintLayout rootView, ImageView backButton,
      Button buttonSignin, Button buttonSignup, ImageView image, TextView textDescription,
      TextView textTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonSignin = buttonSignin;
    this.buttonSignup = buttonSignup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentConnectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout params; attaching is done
    // separately so bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.fragment_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentConnectionBinding bind(View rootView) {
    // Leaves the block as soon as a required view is missing and reports its id below.
    int id;
    missingId: {
      // Lookups run in this order, so if both button_signup and text_title are absent, only
      // button_signup is reported, because the break fires at the first failure.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_signin;
      // findChildViewById returns the requested type, so a view with this id that is not a Button
      // fails with ClassCastException, not the missing-view error.
      Button buttonSignin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignin == null) {
        break missingId;
      }

      id = R.id.button_signup;
      Button buttonSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignup == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a missing child is reported
      // before a root of the wrong type could raise ClassCastException.
      return new FragmentConnectionBinding((ConstraintLayout) rootView, backButton, buttonSignin,
          buttonSignup, image, textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
