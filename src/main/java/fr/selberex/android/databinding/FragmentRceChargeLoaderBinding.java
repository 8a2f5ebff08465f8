/*
 * Binds the views of the fragment_rce_charge_loader layout. Either inflate overload produces the
 * layout and hands it to bind, which looks up every required child by id in a fixed order and
 * builds a binding around the root CardView. Callers that already hold an inflated view call bind
 * directly. If any required child is absent, bind stops at the first missing id and throws, so a
 * layout that lacks one of these ids never yields a binding.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the inflated layout's root card once bind has confirmed all required children exist.
 */
public final class FragmentRceChargeLoaderBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Only bind calls this constructor, and it passes views that bind has already found and checked
   * to be non-null.
   */
  private FragmentRceChargeLoaderBinding(@NonNull CardView root, @NonNull Button rceChargeLoaderBtnCta,
      @NonNull RelativeLayout rceChargeLoaderCard, @NonNull ImageView rceChargeLoaderCardIc,
      @NonNull LinearLayout rceChargeLoaderCardIcWrapper,
      @NonNull ProgressBar rceChargeLoaderProgressBar, @NonNull View rceChargeLoaderReplayView,
      @NonNull ProgressBar rceChargeLoaderProgressBar2,
      @NonNull ConstraintLayout rceChargeLoaderProgressBarWrapper,
      @NonNull TextView rceChargeLoaderSaleableDuration, @NonNull Button rceChargeLoaderSaleableItemCta,
      @NonNull ConstraintLayout rceChargeLoaderSaleableDescriptionContainer,
      @NonNull RelativeLayout rceChargeLoaderSaleablesItemCardWrapper,
      @NonNull TextView rceChargeLoaderSaleablesItemPrice,
      @NonNull View rceChargeLoaderSaleablesItemSeperator,
      @NonNull ImageView rceChargeLoaderSaleablesItemStatus) {
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind received as rootView, so it is the top of the inflated
    // hierarchy.
    return root;
  }

  @NonNull
  public static FragmentRceChargeLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRceChargeLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params from the parent without
    // attaching. Attaching happens below by hand, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_rce_charge_loader, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups and the missing-view check are the same whether the view came from here or from
    // an outside caller of bind.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and a ClassCastException at
   * construction if rootView is not a CardView.
   */
  @NonNull
  public static FragmentRceChargeLoaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error report below. Only the complete path returns from inside the block.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both card_ic and progress_bar2 are absent, btn_cta and card succeed, id
      // becomes card_ic, that lookup returns null and the block exits, so only card_ic is named.
      id = R.id.rce_charge_loader_btn_cta;
      Button rceChargeLoaderBtnCta = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderBtnCta == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_card;
      RelativeLayout rceChargeLoaderCard = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderCard == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_card_ic;
      ImageView rceChargeLoaderCardIc = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderCardIc == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_card_ic_wrapper;
      LinearLayout rceChargeLoaderCardIcWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderCardIcWrapper == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_progressBar;
      ProgressBar rceChargeLoaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderProgressBar == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_replay_view;
      View rceChargeLoaderReplayView = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderReplayView == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_progress_bar2;
      ProgressBar rceChargeLoaderProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderProgressBar2 == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_progressBar_wrapper;
      ConstraintLayout rceChargeLoaderProgressBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderProgressBarWrapper == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_saleable_duration;
      TextView rceChargeLoaderSaleableDuration = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderSaleableDuration == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_saleable_item_cta;
      Button rceChargeLoaderSaleableItemCta = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderSaleableItemCta == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_saleable_description_container;
      ConstraintLayout rceChargeLoaderSaleableDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderSaleableDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_saleables_item_card_wrapper;
      RelativeLayout rceChargeLoaderSaleablesItemCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderSaleablesItemCardWrapper == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_saleables_item_price;
      TextView rceChargeLoaderSaleablesItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderSaleablesItemPrice == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_saleables_item_seperator;
      View rceChargeLoaderSaleablesItemSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderSaleablesItemSeperator == null) {
        break missingId;
      }

      id = R.id.rce_charge_loader_saleables_item_status;
      ImageView rceChargeLoaderSaleablesItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (rceChargeLoaderSaleablesItemStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView, which matches the getRoot type.
      return new FragmentRceChargeLoaderBinding((CardView) rootView, rceChargeLoaderBtnCta,
          rceChargeLoaderCard, rceChargeLoaderCardIc, rceChargeLoaderCardIcWrapper,
          rceChargeLoaderProgressBar, rceChargeLoaderReplayView, rceChargeLoaderProgressBar2,
          rceChargeLoaderProgressBarWrapper, rceChargeLoaderSaleableDuration,
          rceChargeLoaderSaleableItemCta, rceChargeLoaderSaleableDescriptionContainer,
          rceChargeLoaderSaleablesItemCardWrapper, rceChargeLoaderSaleablesItemPrice,
          rceChargeLoaderSaleablesItemSeperator, rceChargeLoaderSaleablesItemStatus);
    }
    // Reached only after a break, so id holds the missing view's id. getResourceName turns it into
    // the package:type/entry form, which is more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The view is required in this layout, so its absence is reported as an exception rather than
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
