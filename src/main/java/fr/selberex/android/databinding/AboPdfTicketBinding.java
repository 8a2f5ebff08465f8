/*
 * Checks that the abo_pdf_ticket layout, freshly inflated or already on screen, holds every child
 * view it requires, and returns an object whose only kept state is the root ConstraintLayout.
 * Control runs from either inflate overload into bind(). The one-argument form delegates with a
 * null parent and no attaching, and the three-argument form inflates detached and attaches
 * afterwards. bind() looks the children up one at a time in a fixed order, stops at the first
 * absent one and turns its id into a resource name for a NullPointerException. Callers reach the
 * tree only through getRoot().
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * A view binding class for the layout file {@code res/layout/abo_pdf_ticket.xml}.
 */
@SuppressWarnings("ALL")
public final class AboPdfTicketBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned unchanged by getRoot(); it is the view bind()
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so the only way to get an instance is bind(), which calls this only after every
   * lookup has returned a view; the parameters follow the same order as the lookups there.
   */
  private AboPdfTicketBinding(@NonNull ConstraintLayout rootView, @NonNull TextView VATLabel,
      @NonNull TextView VATValue, @NonNull ConstraintLayout aboPdfAndroidTicket,
      @NonNull TextView aboAccountTitleTextValue, @NonNull TextView aboAccountTitleText,
      @NonNull TextView aboAccountTitleText2, @NonNull TextView aboAccountTitleText3,
      @NonNull TextView beginLabel, @NonNull TextView beginValue, @NonNull TextView dateTv,
      @NonNull LinearLayout datesLayout, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView endLabel, @NonNull TextView endValue,
      @NonNull TextView footer1, @NonNull TextView footer2, @NonNull TextView invoiceTitle,
      @NonNull ConstraintLayout pdfContentContainer,
      @NonNull ConstraintLayout pdfContentTitlesContainer, @NonNull LinearLayout pdfDateContainer,
      @NonNull LinearLayout pdfFooterContainer, @NonNull LinearLayout pdfHeader,
      @NonNull LinearLayout pdfTitleContainer, @NonNull TextView preTaxLabel,
      @NonNull TextView preTaxValue, @NonNull TextView productTitle,
      @NonNull TextView productValue, @NonNull LinearLayout rcePriceLayout,
      @NonNull TextView sumTitle, @NonNull TextView supportNumberLabel,
      @NonNull TextView supportNumberValue, @NonNull TextView taxLabel, @NonNull TextView taxValue,
      @NonNull TextView selberexNum, @NonNull TextView totalPrice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has nothing to build
   * LayoutParams from, so the root's layout_ attributes are not applied, and the view is not
   * attached anywhere.
   */
  @NonNull
  public static AboPdfTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because the attach step calls addView
   * on it directly.
   */
  @NonNull
  public static AboPdfTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because with true LayoutInflater
    // returns the parent instead of the inflated root and bind() would then check the wrong view;
    // passing parent still gives the root LayoutParams suited to it.
    View root = inflater.inflate(R.layout.abo_pdf_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries the required ids, such as one inflated elsewhere;
   * rootView itself must be a ConstraintLayout, or the cast partway through throws
   * ClassCastException, unless an earlier lookup has already failed.
   */
  @NonNull
  public static AboPdfTicketBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Every path through this block either returns a binding or breaks out; breaking skips the
    // return and reaches the error code below the block.
    missingId: {
      id = R.id.VAT_label;
      // findChildViewById returns null when no view with this id is found, and that null is the
      // only trigger for the break.
      TextView VATLabel = ViewBindings.findChildViewById(rootView, id);
      if (VATLabel == null) {
        break missingId;
      }

      id = R.id.VAT_value;
      TextView VATValue = ViewBindings.findChildViewById(rootView, id);
      if (VATValue == null) {
        break missingId;
      }

      // The root view is passed on as the aboPdfAndroidTicket argument without any lookup; this
      // cast is where a rootView that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout aboPdfAndroidTicket = (ConstraintLayout) rootView;

      id = R.id.account_email;
      TextView aboAccountTitleTextValue = ViewBindings.findChildViewById(rootView, id);
      if (aboAccountTitleTextValue == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView aboAccountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (aboAccountTitleText == null) {
        break missingId;
      }

      id = R.id.account_name_value;
      TextView aboAccountTitleText2 = ViewBindings.findChildViewById(rootView, id);
      if (aboAccountTitleText2 == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView aboAccountTitleText3 = ViewBindings.findChildViewById(rootView, id);
      if (aboAccountTitleText3 == null) {
        break missingId;
      }

      id = R.id.begin_label;
      TextView beginLabel = ViewBindings.findChildViewById(rootView, id);
      if (beginLabel == null) {
        break missingId;
      }

      id = R.id.begin_value;
      TextView beginValue = ViewBindings.findChildViewById(rootView, id);
      if (beginValue == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dates_layout;
      LinearLayout datesLayout = ViewBindings.findChildViewById(rootView, id);
      if (datesLayout == null) {
        break missingId;
      }

      // Typed as View, so any view class with this id passes; for the TextView and layout lookups,
      // a view of another class fails with ClassCastException at the assignment rather than with
      // the missing-view error.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.end_label;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.end_value;
      TextView endValue = ViewBindings.findChildViewById(rootView, id);
      if (endValue == null) {
        break missingId;
      }

      id = R.id.footer_1;
      TextView footer1 = ViewBindings.findChildViewById(rootView, id);
      if (footer1 == null) {
        break missingId;
      }

      id = R.id.footer_2;
      TextView footer2 = ViewBindings.findChildViewById(rootView, id);
      if (footer2 == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.pdf_content_container;
      ConstraintLayout pdfContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContentContainer == null) {
        break missingId;
      }

      id = R.id.pdf_content_titles_container;
      ConstraintLayout pdfContentTitlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContentTitlesContainer == null) {
        break missingId;
      }

      id = R.id.pdf_date_container;
      LinearLayout pdfDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfDateContainer == null) {
        break missingId;
      }

      id = R.id.pdf_footer_container;
      LinearLayout pdfFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfFooterContainer == null) {
        break missingId;
      }

      id = R.id.pdf_header;
      LinearLayout pdfHeader = ViewBindings.findChildViewById(rootView, id);
      if (pdfHeader == null) {
        break missingId;
      }

      id = R.id.pdf_title_container;
      LinearLayout pdfTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitleContainer == null) {
        break missingId;
      }

      id = R.id.pre_tax_label;
      TextView preTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (preTaxLabel == null) {
        break missingId;
      }

      id = R.id.pre_tax_value;
      TextView preTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (preTaxValue == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.product_value;
      TextView productValue = ViewBindings.findChildViewById(rootView, id);
      if (productValue == null) {
        break missingId;
      }

      id = R.id.rce_price_layout;
      LinearLayout rcePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcePriceLayout == null) {
        break missingId;
      }

      id = R.id.sum_title;
      TextView sumTitle = ViewBindings.findChildViewById(rootView, id);
      if (sumTitle == null) {
        break missingId;
      }

      id = R.id.supportNumber_label;
      TextView supportNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportNumberLabel == null) {
        break missingId;
      }

      id = R.id.supportNumber_value;
      TextView supportNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (supportNumberValue == null) {
        break missingId;
      }

      id = R.id.tax_label;
      TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.tax_value;
      TextView taxValue = ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.selberex_num;
      TextView selberexNum = ViewBindings.findChildViewById(rootView, id);
      if (selberexNum == null) {
        break missingId;
      }

      // Last lookup. When several ids are absent, only the first in this sequence is reported:
      // with both divider2 and tax_value missing, the message names divider2.
      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; most are TextView, so swapping two would still
      // compile and pair views with the wrong parameters.
      return new AboPdfTicketBinding((ConstraintLayout) rootView, VATLabel, VATValue,
          aboPdfAndroidTicket, aboAccountTitleTextValue, aboAccountTitleText, aboAccountTitleText2,
          aboAccountTitleText3, beginLabel, beginValue, dateTv, datesLayout, divider, divider2,
          divider3, endLabel, endValue, footer1, footer2, invoiceTitle, pdfContentContainer,
          pdfContentTitlesContainer, pdfDateContainer, pdfFooterContainer, pdfHeader,
          pdfTitleContainer, preTaxLabel, preTaxValue, productTitle, productValue, rcePriceLayout,
          sumTitle, supportNumberLabel, supportNumberValue, taxLabel, taxValue, selberexNum,
          totalPrice);
    }
    // getResourceName returns the full package:type/entry form, so a missing total_price gives a
    // message ending in :id/total_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind() and on both
    // inflate methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
