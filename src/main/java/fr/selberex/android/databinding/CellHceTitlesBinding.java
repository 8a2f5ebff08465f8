/*
 * Inflates cell_hce_titles and checks sixteen child ids under its ConstraintLayout root before
 * exposing nine of them through shorter field names. bind performs the lookups in a fixed order
 * and breaks out of a labeled block at the first missing one, turning that id into an error
 * message. Otherwise it passes every view to the private constructor, which maps each one to its
 * public field. Callers reach the title, description, complement, prices, units, expand icon and
 * MotionLayout without knowing the underlying layout ids.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class CellHceTitlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is bound from rce_saleables_item_complement, not from an id named complement.
   * Renaming that id in the layout breaks bind.
   */
  @NonNull
  public final TextView complement;

  /**
   * Holds the view found under textViewDescription.
   */
  @NonNull
  public final TextView description;

  /**
   * Looked up under imageView_expand and cast to ImageView at the assignment in bind.
   */
  @NonNull
  public final ImageView imageExpand;

  /**
   * Holds the MotionLayout found under the motion id. Its class is fixed by the cast in bind.
   */
  @NonNull
  public final MotionLayout motion;

  /**
   * price comes from textViewPrice and price2 from textViewPrice2. Swapping the two assignments in
   * the constructor would swap which views callers write into.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView titleLabel;

  /**
   * unit maps to textView_unit and valueUnit to textView_value_unit, which are two distinct views.
   */
  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView valueUnit;

  /**
   * Parameters follow bind's lookup order, not the order of the public fields. Several share the
   * TextView or LinearLayout type, so a misordered call still compiles and binds the wrong views.
   */
  private CellHceTitlesBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ImageView imageExpand, @NonNull LinearLayout labelLayout,
      @NonNull MotionLayout motion, @NonNull RelativeLayout rceSaleablesItemAddToBasketAction,
      @NonNull LinearLayout rceSaleablesItemAmountWrapper,
      @NonNull TextView rceSaleablesItemComplement,
      @NonNull TextView rceSaleablesItemDetailPriceLabel,
      @NonNull LinearLayout rceSaleablesItemDetailWrapper,
      @NonNull TextView textViewDescription, @NonNull TextView textViewPrice,
      @NonNull TextView textViewPrice2, @NonNull TextView textViewUnit,
      @NonNull TextView textViewValueUnit, @NonNull TextView titleLabel,
      @NonNull LinearLayout valuesLayout) {
    // Each public field takes exactly one parameter, so the textView and rceSaleablesItem prefixes
    // drop out of the names callers see.
    this.rootView = rootView;
    this.complement = rceSaleablesItemComplement;
    this.description = textViewDescription;
    this.imageExpand = imageExpand;
    this.motion = motion;
    this.price = textViewPrice;
    this.price2 = textViewPrice2;
    this.titleLabel = titleLabel;
    this.unit = textViewUnit;
    this.valueUnit = textViewValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHceTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHceTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, and attaching is a separate step below that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cell_hce_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHceTitlesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this order and stop at the first absent id. For example, with border and
    // imageView_expand present but label_layout missing, id holds R.id.label_layout and motion and
    // later ids are never searched.
    missingId: {
      id = R.id.border;
      // border is typed as a plain View, so only its presence matters, not its widget class.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.imageView_expand;
      ImageView imageExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.motion;
      // The assignment casts to MotionLayout, so a layout element of another class throws
      // ClassCastException here instead of reaching the missing-id path.
      MotionLayout motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_add_to_basket_action;
      RelativeLayout rceSaleablesItemAddToBasketAction = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemAddToBasketAction == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_amount_wrapper;
      LinearLayout rceSaleablesItemAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemAmountWrapper == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_complement;
      TextView rceSaleablesItemComplement = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemComplement == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_detail_price_label;
      TextView rceSaleablesItemDetailPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemDetailPriceLabel == null) {
        break missingId;
      }

      id = R.id.rce_saleables_item_detail_wrapper;
      LinearLayout rceSaleablesItemDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceSaleablesItemDetailWrapper == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewPrice2;
      TextView textViewPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice2 == null) {
        break missingId;
      }

      id = R.id.textView_unit;
      TextView textViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnit == null) {
        break missingId;
      }

      id = R.id.textView_value_unit;
      TextView textViewValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueUnit == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.values_layout;
      LinearLayout valuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once every child is found, so a wrong root type
      // shows up as ClassCastException after all sixteen lookups.
      return new CellHceTitlesBinding((ConstraintLayout) rootView, border, imageExpand, labelLayout,
          motion, rceSaleablesItemAddToBasketAction, rceSaleablesItemAmountWrapper,
          rceSaleablesItemComplement, rceSaleablesItemDetailPriceLabel,
          rceSaleablesItemDetailWrapper, textViewDescription, textViewPrice, textViewPrice2,
          textViewUnit, textViewValueUnit, titleLabel, valuesLayout);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
