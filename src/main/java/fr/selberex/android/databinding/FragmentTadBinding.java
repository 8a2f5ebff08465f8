/*
 * Binds the views of the fragment_tad layout so callers reach them as typed fields instead of
 * looking up ids by hand. Both inflate overloads build the view tree from the layout and pass its
 * root to bind. bind looks up each required child id in a fixed order and, only when every lookup
 * succeeds, hands the views to the private constructor, which keeps the root and the exposed
 * views. If any id is absent, bind throws a NullPointerException that names that id, and no
 * binding object is created.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTadBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind casts the incoming view to
   * ConstraintLayout, so binding any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final EditText editLogin;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView minusTAD;

  @NonNull
  public final TextView passengerTADInput;

  @NonNull
  public final ImageView planeIcon;

  @NonNull
  public final ImageView plusTAD;

  @NonNull
  public final TextView textInfo;

  /**
   * Reached only from bind after every lookup has returned a non-null view, so none of the
   * arguments can be null here; twelve of the views are stored as public fields alongside the
   * root.
   */
  private FragmentTadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView PlaceText,
      @NonNull ImageView backButton, @NonNull Button buttonSend, @NonNull TextView dateDisplay,
      @NonNull TextView dateText, @NonNull EditText editLogin, @NonNull EditText editPassword,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView imageInfo, @NonNull View line, @NonNull ImageView minusTAD,
      @NonNull TextView passengerTADInput, @NonNull ImageView planeIcon, @NonNull ImageView plusTAD,
      @NonNull TextView textInfo, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonSend = buttonSend;
    this.dateDisplay = dateDisplay;
    this.editLogin = editLogin;
    this.editPassword = editPassword;
    this.imageInfo = imageInfo;
    this.line = line;
    this.minusTAD = minusTAD;
    this.passengerTADInput = passengerTADInput;
    this.planeIcon = planeIcon;
    this.plusTAD = plusTAD;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentTadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent only supply layout parameters for the root. Attaching, if
    // wanted, is done by the addView call below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_tad tree. Each id below is searched among its
   * descendants, not in rootView itself.
   */
  @NonNull
  public static FragmentTadBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A break leaves this block with id still holding the lookup that failed, so control skips the
    // return and falls through to the throw. Lookups run in a fixed order, so when several views
    // are absent only the first one checked is reported; for example, with PlaceText present and
    // backButton absent, id is R.id.backButton at the break.
    missingId: {
      id = R.id.PlaceText;
      TextView PlaceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (PlaceText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_send;
      Button buttonSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.editLogin;
      EditText editLogin = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editLogin == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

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

      id = R.id.image_info;
      ImageView imageInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View with no cast, so any view type under this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.minusTAD;
      ImageView minusTAD = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (minusTAD == null) {
        break missingId;
      }

      id = R.id.passengerTADInput;
      TextView passengerTADInput = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passengerTADInput == null) {
        break missingId;
      }

      id = R.id.plane_icon;
      ImageView planeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (planeIcon == null) {
        break missingId;
      }

      id = R.id.plusTAD;
      ImageView plusTAD = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusTAD == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new FragmentTadBinding((ConstraintLayout) rootView, PlaceText, backButton, buttonSend,
          dateDisplay, dateText, editLogin, editPassword, guidelineLeft, guidelineRight, imageInfo,
          line, minusTAD, passengerTADInput, planeIcon, plusTAD, textInfo, titleTextView);
    }
    // The resource name has the form package:type/entry, so a layout without the send button
    // yields a message ending in id/button_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
