/*
 * Inflates cell_historic_item, a CardView cell, and exposes its label and purchase date TextViews.
 * bind first requires two RelativeLayout wrappers and an ImageView action, then the two texts,
 * stopping at the first missing id and reporting its resource name. Only a fully found tree
 * reaches the constructor, which keeps the two text views as fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class CellHistoricItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewPurchaseDate;

  /**
   * Parameter order mirrors the five lookups in bind: the two RelativeLayout wrappers, the
   * ImageView action and then the two TextViews.
   */
  private CellHistoricItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout rceHistoriqueInfosWrapper,
      @NonNull RelativeLayout rceHistoriqueItemCardWrapper,
      @NonNull ImageView rceHistoriqueItemExpandAction, @NonNull TextView textViewLabel,
      @NonNull TextView textViewPurchaseDate) {
    // Only the root and the two TextViews are assigned, and these are all that callers can reach
    // through this binding.
    this.rootView = rootView;
    this.textViewLabel = textViewLabel;
    this.textViewPurchaseDate = textViewPurchaseDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHistoricItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHistoricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the view the parent's layout params.
    // addView below then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.cell_historic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHistoricItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // If rce_historique_infos_wrapper and the card wrapper exist but
    // rce_historique_item_expand_action does not, id ends as that action's id and neither text
    // view is searched.
    missingId: {
      id = R.id.rce_historique_infos_wrapper;
      RelativeLayout rceHistoriqueInfosWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceHistoriqueInfosWrapper == null) {
        break missingId;
      }

      id = R.id.rce_historique_item_card_wrapper;
      RelativeLayout rceHistoriqueItemCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceHistoriqueItemCardWrapper == null) {
        break missingId;
      }

      id = R.id.rce_historique_item_expand_action;
      // The cast to ImageView occurs at this assignment, so a different element class throws
      // ClassCastException rather than a missing-view error.
      ImageView rceHistoriqueItemExpandAction = ViewBindings.findChildViewById(rootView, id);
      if (rceHistoriqueItemExpandAction == null) {
        break missingId;
      }

      id = R.id.textView_label;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textView_purchase_date;
      TextView textViewPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPurchaseDate == null) {
        break missingId;
      }

      // The root is cast to CardView last, so a wrong root type is only noticed after all five
      // children are found.
      return new CellHistoricItemBinding((CardView) rootView, rceHistoriqueInfosWrapper,
          rceHistoriqueItemCardWrapper, rceHistoriqueItemExpandAction, textViewLabel,
          textViewPurchaseDate);
    }
    // The message uses the resource name of the first id that failed, such as the package, type
    // and entry for textView_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
