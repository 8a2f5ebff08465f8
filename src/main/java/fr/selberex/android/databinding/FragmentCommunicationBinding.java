/*
 * Holds typed references into the fragment_communication layout: the back button, an inner
 * ConstraintLayout and a SwitchCompat are exposed as fields, and getRoot returns the
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up six children by id in
 * a fixed order and stops at the first absent one with a NullPointerException naming it. bind also
 * requires the guideline, the header and two text views to be present before it builds the object.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommunicationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final ConstraintLayout constraintLayout;

  public final SwitchCompat switchCommunication;

  private FragmentCommunicationBinding(ConstraintLayout rootView, ImageView backButton,
      ConstraintLayout constraintLayout, Guideline guideline2, ConstraintLayout header,
      ConstraintLayout rootLayout, SwitchCompat switchCommunication, TextView textTutorial,
      TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.switchCommunication = switchCommunication;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCommunicationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCommunicationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The one-argument overload passes null and false, so only this overload with a real parent
    // can attach; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommunicationBinding bind(View rootView) {
    // Leaves the block as soon as a required view is missing and reports its id below.
    int id;
    // Example: if the layout has backButton and constraintLayout but no guideline2, id holds
    // R.id.guideline2 when the break runs, and the message names guideline2 even if later views
    // are also absent.
    missingId: {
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

      // rootLayout is the root view itself, so it comes from a cast, not a child lookup; a root
      // that is not a ConstraintLayout throws ClassCastException here, before switchCommunication
      // and the later views are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.switchCommunication;
      SwitchCompat switchCommunication = ViewBindings.findChildViewById(rootView, id);
      if (switchCommunication == null) {
        break missingId;
      }

      id = R.id.text_tutorial;
      TextView textTutorial = ViewBindings.findChildViewById(rootView, id);
      if (textTutorial == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The same root instance fills both the rootView and rootLayout arguments, so getRoot
      // returns exactly the view bind received.
      return new FragmentCommunicationBinding(rootLayout, backButton,
          constraintLayout, guideline2, header, rootLayout, switchCommunication, textTutorial,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
