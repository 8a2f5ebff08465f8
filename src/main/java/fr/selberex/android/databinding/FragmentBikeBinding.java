/*
 * Binds the views of the fragment_bike layout to typed fields. inflate and inflateAndAttach
 * inflate the layout and pass the tree to bind, which looks up each required id in a fixed order
 * and builds the private constructor's instance only when all are present; otherwise it throws
 * naming the first absent id.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final EditText searchFullInput;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textViewUpdate;

  /**
   * bind also requires header, search_layout and titleTextView to be present and passes them here,
   * though no public field exposes them.
   */
  private FragmentBikeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton,
      @NonNull ConstraintLayout header, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchButton, @NonNull EditText searchFullInput,
      @NonNull LinearLayout searchLayout, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView textViewUpdate, @NonNull TextView titleTextView) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
    this.searchFullInput = searchFullInput;
    this.swipeContainer = swipeContainer;
    this.textViewUpdate = textViewUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBikeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root detached and without parent-derived layout parameters, so
    // the caller must add it to a hierarchy.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentBikeBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    // parent is used only for layout parameters here; attaching, when requested, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bike, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Storing each id before its lookup lets the code after the block report exactly the first one
    // that failed; for example, with header and search_layout both absent, the message names
    // header.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The id is recycler_view, while the field is recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchFullInput;
      EditText searchFullInput = ViewBindings.findChildViewById(rootView, id);
      if (searchFullInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textView_update;
      TextView textViewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdate == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException even when every id was found.
      return new FragmentBikeBinding((ConstraintLayout) rootView, backButton, header, recyclerView,
          searchButton, searchFullInput, searchLayout, swipeContainer, textViewUpdate,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
