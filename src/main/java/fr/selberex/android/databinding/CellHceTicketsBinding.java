/*
 * Inflates cell_hce_tickets, a CardView whose tree holds labels, dates, a remaining amount, footer
 * texts, an alert block and a MotionLayout. bind verifies twenty-two child ids in a fixed order
 * and aborts on the first missing one, so a returned binding always has every checked view
 * present. The public fields give callers direct handles on the views they fill in, and the root
 * is reached through getRoot. Both inflate overloads produce the view and then defer to bind.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class CellHceTicketsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonRenew;

  @NonNull
  public final TextView hceTicketsComplement;

  @NonNull
  public final TextView hceTicketsDescription;

  @NonNull
  public final TextView hceTicketsFooterDate;

  @NonNull
  public final TextView hceTicketsFooterPrice;

  @NonNull
  public final TextView hceTicketsLabel;

  @NonNull
  public final MotionLayout hceTicketsMotion;

  @NonNull
  public final TextView hceTicketsRenewDate;

  @NonNull
  public final LinearLayout hceTicketsSoldeWrapper;

  @NonNull
  public final TextView hceTicketsValidityDate;

  @NonNull
  public final TextView hceTicketsValidityLabel;

  /**
   * Despite its id, bind types this view as a ConstraintLayout. The layout element must therefore
   * be a ConstraintLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayoutAlertRenew;

  @NonNull
  public final TextView textViewAlert;

  @NonNull
  public final TextView textViewRemaining;

  @NonNull
  public final TextView textViewRemainingLabel;

  /**
   * Parameters arrive in the same order bind finds them. Many share the TextView type, so a
   * misordered call still compiles and silently puts views into the wrong fields.
   */
  private CellHceTicketsBinding(@NonNull CardView rootView, @NonNull TextView buttonRenew,
      @NonNull CardView hceTicketsCardWrapper,
      @NonNull TextView hceTicketsComplement,
      @NonNull TextView hceTicketsDescription,
      @NonNull ConstraintLayout hceTicketsDetailWrapper,
      @NonNull ImageView hceTicketsExpirationWarning,
      @NonNull TextView hceTicketsFooterDate,
      @NonNull TextView hceTicketsFooterPrice,
      @NonNull TextView hceTicketsLabel,
      @NonNull MotionLayout hceTicketsMotion,
      @NonNull TextView hceTicketsPriceLabel,
      @NonNull TextView hceTicketsPurchaseLabel,
      @NonNull TextView hceTicketsRenewDate,
      @NonNull View hceTicketsSeparator,
      @NonNull LinearLayout hceTicketsSoldeWrapper,
      @NonNull TextView hceTicketsValidityDate,
      @NonNull TextView hceTicketsValidityLabel,
      @NonNull ConstraintLayout linearLayoutAlertRenew,
      @NonNull TextView textViewAlert, @NonNull TextView textViewRemaining,
      @NonNull TextView textViewRemainingLabel, @NonNull TextView textViewUntil) {
    // Fields are final and set once here, so a binding's view handles cannot change after bind
    // returns.
    this.rootView = rootView;
    this.buttonRenew = buttonRenew;
    this.hceTicketsComplement = hceTicketsComplement;
    this.hceTicketsDescription = hceTicketsDescription;
    this.hceTicketsFooterDate = hceTicketsFooterDate;
    this.hceTicketsFooterPrice = hceTicketsFooterPrice;
    this.hceTicketsLabel = hceTicketsLabel;
    this.hceTicketsMotion = hceTicketsMotion;
    this.hceTicketsRenewDate = hceTicketsRenewDate;
    this.hceTicketsSoldeWrapper = hceTicketsSoldeWrapper;
    this.hceTicketsValidityDate = hceTicketsValidityDate;
    this.hceTicketsValidityLabel = hceTicketsValidityLabel;
    this.linearLayoutAlertRenew = linearLayoutAlertRenew;
    this.textViewAlert = textViewAlert;
    this.textViewRemaining = textViewRemaining;
    this.textViewRemainingLabel = textViewRemainingLabel;
  }

  /**
   * Returns the CardView that bind cast from the inflated root. This is the view to place in a
   * list holder or add to a parent.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHceTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHceTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.cell_hce_tickets, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHceTicketsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The labeled block runs the lookups in the order below. A break leaves id at the failed
    // lookup's id, which drives the message after the block. For example, if every view up to
    // hce_tickets_motion exists but hce_tickets_price_label does not, id ends as
    // R.id.hce_tickets_price_label and no later id is checked.
    missingId: {
      id = R.id.buttonRenew;
      // findChildViewById returns a generic type, so the cast to TextView happens at this
      // assignment. An element of another class throws ClassCastException here rather than the
      // missing-view error.
      TextView buttonRenew = ViewBindings.findChildViewById(rootView, id);
      if (buttonRenew == null) {
        break missingId;
      }

      id = R.id.hce_tickets_card_wrapper;
      // A CardView nested under the CardView root is looked up here, and only among the root's
      // descendants.
      CardView hceTicketsCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsCardWrapper == null) {
        break missingId;
      }

      id = R.id.hce_tickets_complement;
      TextView hceTicketsComplement = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsComplement == null) {
        break missingId;
      }

      id = R.id.hce_tickets_description;
      TextView hceTicketsDescription = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsDescription == null) {
        break missingId;
      }

      id = R.id.hce_tickets_detail_wrapper;
      ConstraintLayout hceTicketsDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsDetailWrapper == null) {
        break missingId;
      }

      id = R.id.hce_tickets_expiration_warning;
      ImageView hceTicketsExpirationWarning = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsExpirationWarning == null) {
        break missingId;
      }

      id = R.id.hce_tickets_footer_date;
      TextView hceTicketsFooterDate = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsFooterDate == null) {
        break missingId;
      }

      id = R.id.hce_tickets_footer_price;
      TextView hceTicketsFooterPrice = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsFooterPrice == null) {
        break missingId;
      }

      id = R.id.hce_tickets_label;
      TextView hceTicketsLabel = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsLabel == null) {
        break missingId;
      }

      id = R.id.hce_tickets_motion;
      MotionLayout hceTicketsMotion = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsMotion == null) {
        break missingId;
      }

      id = R.id.hce_tickets_price_label;
      TextView hceTicketsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsPriceLabel == null) {
        break missingId;
      }

      id = R.id.hce_tickets_purchase_label;
      TextView hceTicketsPurchaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsPurchaseLabel == null) {
        break missingId;
      }

      id = R.id.hce_tickets_renew_date;
      TextView hceTicketsRenewDate = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsRenewDate == null) {
        break missingId;
      }

      id = R.id.hce_tickets_separator;
      // The separator is held as a plain View, so any element class satisfies this lookup and only
      // its presence is checked.
      View hceTicketsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsSeparator == null) {
        break missingId;
      }

      id = R.id.hce_tickets_solde_wrapper;
      LinearLayout hceTicketsSoldeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsSoldeWrapper == null) {
        break missingId;
      }

      id = R.id.hce_tickets_validity_date;
      TextView hceTicketsValidityDate = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsValidityDate == null) {
        break missingId;
      }

      id = R.id.hce_tickets_validity_label;
      TextView hceTicketsValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (hceTicketsValidityLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout_alert_renew;
      ConstraintLayout linearLayoutAlertRenew = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAlertRenew == null) {
        break missingId;
      }

      id = R.id.textView_alert;
      TextView textViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlert == null) {
        break missingId;
      }

      id = R.id.textView_remaining;
      TextView textViewRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemaining == null) {
        break missingId;
      }

      id = R.id.textView_remaining_label;
      TextView textViewRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemainingLabel == null) {
        break missingId;
      }

      // This is the last lookup. If only this view is missing, all twenty-one earlier searches
      // have already run before the throw.
      id = R.id.textViewUntil;
      TextView textViewUntil = ViewBindings.findChildViewById(rootView, id);
      if (textViewUntil == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException, not as a missing id.
      return new CellHceTicketsBinding((CardView) rootView, buttonRenew, hceTicketsCardWrapper,
          hceTicketsComplement, hceTicketsDescription, hceTicketsDetailWrapper,
          hceTicketsExpirationWarning, hceTicketsFooterDate, hceTicketsFooterPrice, hceTicketsLabel,
          hceTicketsMotion, hceTicketsPriceLabel, hceTicketsPurchaseLabel, hceTicketsRenewDate,
          hceTicketsSeparator, hceTicketsSoldeWrapper, hceTicketsValidityDate,
          hceTicketsValidityLabel, linearLayoutAlertRenew, textViewAlert, textViewRemaining,
          textViewRemainingLabel, textViewUntil);
    }
    // getResourceName renders the id in package:type/entry form, so the message names the layout
    // id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
