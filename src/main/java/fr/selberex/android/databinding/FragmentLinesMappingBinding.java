/*
 * Binds the fragment_lines_mapping layout: a ConstraintLayout with a header, a search area and a
 * RecyclerView list. Both inflate overloads end in bind, which looks up nine children in a fixed
 * order and throws, naming the first one absent. The binding exposes the root, the back button, a
 * download control, the list and the search text field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentLinesMappingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchFullInput;

  /**
   * Only the root and four views are stored; the header, search button, download label, title and
   * search container only have to be present.
   */
  private FragmentLinesMappingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView downloadButton,
      @NonNull ConstraintLayout header, @NonNull RecyclerView recyclerView,
      @NonNull Button searchButton, @NonNull EditText searchFullInput,
      @NonNull TextView textViewDownload, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout viewSearch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.recyclerView = recyclerView;
    this.searchFullInput = searchFullInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinesMappingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinesMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is a separate step so bind
    // receives this layout's root. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lines_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinesMappingBinding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, break out and report its ID.
    int id;
    // The first lookup to return null breaks out; id then still holds its ID, which the code after
    // the block reports.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // downloadButton is a TextView, not a Button, and its ID is button_download.
      id = R.id.button_download;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Here recycler_view is an androidx RecyclerView, whereas fragment_journey_steps uses the
      // same ID for an ExpandableListView; each binding casts to its own layout's type.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // search_button is a real Button, and bind requires it to be present even though the binding
      // does not expose it.
      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchFullInput;
      EditText searchFullInput = ViewBindings.findChildViewById(rootView, id);
      if (searchFullInput == null) {
        break missingId;
      }

      id = R.id.textView_download;
      TextView textViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownload == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view_search;
      ConstraintLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after every lookup has passed.
      return new FragmentLinesMappingBinding((ConstraintLayout) rootView, backButton,
          downloadButton, header, recyclerView, searchButton, searchFullInput, textViewDownload,
          titleTextView, viewSearch);
    }
    // Reached only through a break; the resource name of the failed ID becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
