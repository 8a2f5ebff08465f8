/*
 * Wraps the pdf_ticket layout, whose root is a ConstraintLayout holding the labels, values,
 * dividers and containers of a ticket. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names that id. An instance can come only from
 * bind, because the constructor is private. The object keeps only the root view, so callers reach
 * every other view through getRoot.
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

public final class PdfTicketBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed as ConstraintLayout because bind casts the given view
   * to that class before building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Receives the root and every child view that bind found non-null. Only rootView is assigned, so
   * the children are checked for presence but not exposed as fields.
   */
  private PdfTicketBinding(@NonNull ConstraintLayout rootView, @NonNull TextView VATLabel,
      @NonNull TextView VATValue, @NonNull TextView dateTitle, @NonNull TextView dateValue,
      @NonNull TextView destinataireValue, @NonNull TextView destinateireLabel,
      @NonNull View divider, @NonNull View divider2, @NonNull View divider3,
      @NonNull View dividerDest, @NonNull TextView footer_1, @NonNull TextView footer_2,
      @NonNull TextView invoiceTitle, @NonNull ConstraintLayout labelTvaContainer,
      @NonNull TextView payementMethodLabel, @NonNull TextView payementMethodValue,
      @NonNull ConstraintLayout pdfContentContainer,
      @NonNull ConstraintLayout pdfContentTitlesContainer, @NonNull LinearLayout pdfDateContainer,
      @NonNull LinearLayout pdfDestContainer, @NonNull LinearLayout pdfFooterContainer,
      @NonNull LinearLayout pdfHeader, @NonNull ConstraintLayout pdfLayout,
      @NonNull LinearLayout pdfTitleContainer, @NonNull TextView preTaxLabel,
      @NonNull TextView preTaxValue, @NonNull ConstraintLayout productDescription,
      @NonNull TextView productTitle, @NonNull TextView productValue,
      @NonNull LinearLayout rcePriceLayout, @NonNull TextView sumTitle,
      @NonNull TextView supportNumberLabel, @NonNull TextView supportNumberValue,
      @NonNull TextView taxLabel, @NonNull TextView taxValue, @NonNull TextView totalPrice,
      @NonNull TextView transactionLabel, @NonNull TextView transactionValue,
      @NonNull ConstraintLayout tvaContainer, @NonNull ConstraintLayout valueTvaContainer) {
    this.rootView = rootView;
  }

  /**
   * Implements ViewBinding. Because the field is final, this returns the same root for the whole
   * life of the object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is not
   * attached anywhere; this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static PdfTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates pdf_ticket and binds it. parent may be null only when attachToParent is false,
   * because attaching calls parent.addView.
   */
  @NonNull
  public static PdfTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The returned view is then the layout's own root rather than the
    // parent, and this method decides on attachment itself.
    View root = inflater.inflate(R.layout.pdf_ticket, parent, false);
    // The view is attached before binding, so if bind throws afterwards, the view remains inside
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The child lookups happen in bind, so a layout missing any required id fails here rather than
    // during inflation.
    return bind(root);
  }

  /**
   * Checks that rootView contains every required child id and builds the binding. rootView must be
   * a ConstraintLayout, or the cast that takes pdfLayout throws ClassCastException.
   */
  @NonNull
  public static PdfTicketBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that failed. It is
    // declared outside the labeled block so the error code after the block can read it.
    int id;
    // Labeled block. A null lookup breaks out to the error path below, while full success returns
    // from inside, so falling out of the block always means a view was missing.
    missingId: {
      // Lookups run in this order, and only the first missing id is reported. For example, if
      // VAT_label exists but VAT_value does not, id ends as R.id.VAT_value and date_title is never
      // checked.
      id = R.id.VAT_label;
      // findChildViewById searches the children of rootView. The result is cast to the declared
      // type, so a view under this id that is not a TextView throws ClassCastException instead of
      // counting as missing.
      TextView VATLabel = ViewBindings.findChildViewById(rootView, id);
      if (VATLabel == null) {
        break missingId;
      }

      id = R.id.VAT_value;
      TextView VATValue = ViewBindings.findChildViewById(rootView, id);
      if (VATValue == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.destinataire_value;
      TextView destinataireValue = ViewBindings.findChildViewById(rootView, id);
      if (destinataireValue == null) {
        break missingId;
      }

      id = R.id.destinateire_label;
      TextView destinateireLabel = ViewBindings.findChildViewById(rootView, id);
      if (destinateireLabel == null) {
        break missingId;
      }

      // The dividers are bound as plain View, so any view class under these ids passes the check.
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

      id = R.id.divider_dest;
      View dividerDest = ViewBindings.findChildViewById(rootView, id);
      if (dividerDest == null) {
        break missingId;
      }

      id = R.id.footer_1;
      TextView footer_1 = ViewBindings.findChildViewById(rootView, id);
      if (footer_1 == null) {
        break missingId;
      }

      id = R.id.footer_2;
      TextView footer_2 = ViewBindings.findChildViewById(rootView, id);
      if (footer_2 == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      // Container lookups require a ConstraintLayout or LinearLayout (or a subclass), exactly as
      // each declaration states.
      id = R.id.label_tva_container;
      ConstraintLayout labelTvaContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelTvaContainer == null) {
        break missingId;
      }

      id = R.id.payement_method_label;
      TextView payementMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (payementMethodLabel == null) {
        break missingId;
      }

      id = R.id.payement_method_value;
      TextView payementMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (payementMethodValue == null) {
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

      id = R.id.pdf_dest_container;
      LinearLayout pdfDestContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfDestContainer == null) {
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

      // pdfLayout is the root itself, so it is taken by casting rootView rather than by a child
      // lookup, and id is left unchanged. A root of another class throws ClassCastException here,
      // after the earlier lookups have succeeded.
      ConstraintLayout pdfLayout = (ConstraintLayout) rootView;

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

      id = R.id.product_description;
      ConstraintLayout productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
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

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.transaction_label;
      TextView transactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionLabel == null) {
        break missingId;
      }

      id = R.id.transaction_value;
      TextView transactionValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionValue == null) {
        break missingId;
      }

      id = R.id.tva_container;
      ConstraintLayout tvaContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvaContainer == null) {
        break missingId;
      }

      id = R.id.value_tva_container;
      ConstraintLayout valueTvaContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueTvaContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. The arguments follow the
      // constructor's parameter order, with the root passed again as pdfLayout.
      return new PdfTicketBinding((ConstraintLayout) rootView, VATLabel, VATValue, dateTitle,
          dateValue, destinataireValue, destinateireLabel, divider, divider2, divider3, dividerDest,
          footer_1, footer_2, invoiceTitle, labelTvaContainer, payementMethodLabel,
          payementMethodValue, pdfContentContainer, pdfContentTitlesContainer, pdfDateContainer,
          pdfDestContainer, pdfFooterContainer, pdfHeader, pdfLayout, pdfTitleContainer,
          preTaxLabel, preTaxValue, productDescription, productTitle, productValue, rcePriceLayout,
          sumTitle, supportNumberLabel, supportNumberValue, taxLabel, taxValue, totalPrice,
          transactionLabel, transactionValue, tvaContainer, valueTvaContainer);
    }
    // getResourceName turns the failing id into its full name of the form package:id/entry. For
    // example, the name ends in id/footer_2 if footer_2 was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the resource name appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
