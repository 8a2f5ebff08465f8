/*
 * Binds the views of the fragment_buy_tickets_hce layout to typed fields. inflate and
 * inflateAndAttach inflate the layout and pass the tree to bind, which checks six ids in a fixed
 * order and builds the instance only when all of them are found, otherwise throwing with the name
 * of the first absent one.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBuyTicketsHceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * A FragmentContainerView, so it hosts a fragment rather than drawing content itself; the
   * binding only holds the container.
   */
  @NonNull
  public final FragmentContainerView fragmentErrorBuy;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * bind requires the toolbar id to exist and passes it here, though no field keeps it.
   */
  private FragmentBuyTicketsHceBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backButton, @NonNull FragmentContainerView fragmentErrorBuy,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewTitle, @NonNull ConstraintLayout toolbar) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.fragmentErrorBuy = fragmentErrorBuy;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBuyTicketsHceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached until
    // the caller adds it.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyTicketsHceBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    // attach true with a null parent reaches addView below and throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_buy_tickets_hce, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyTicketsHceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fragment_error_buy;
      FragmentContainerView fragmentErrorBuy = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorBuy == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This layout uses id recyclerView, while the bike layout uses recycler_view, so the two ids
      // are not interchangeable.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException even after all lookups succeed.
      return new FragmentBuyTicketsHceBinding((ConstraintLayout) rootView, backButton,
          fragmentErrorBuy, progress, recyclerView, textViewTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
