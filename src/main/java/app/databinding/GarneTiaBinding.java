/*
 * Binds the views of the fragment_near_stop layout, whose root must be a LinearLayout, into one
 * object of final fields. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order and builds the instance only when every
 * lookup succeeds. The first id with no matching view stops the search and becomes an exception
 * naming that id. The fields never change after construction, so one binding stays tied to the
 * view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class GarneTiaBinding {
  /**
   * Private root, reached through getRoot; it is the same object as linearLayout4.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView geolocButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final ExpandableListView garneTiaListView;

  /**
   * Not looked up by id: bind fills it with the root itself, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout noGeolocLayout;

  /**
   * A ComposeView shows nothing until Compose content is set on it, so the caller has to do that
   * after binding.
   */
  @NonNull
  public final ComposeView popupContent;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final LinearLayout searchFullInput;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTextView2;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument arrives
   * null.
   */
  private GarneTiaBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView geolocButton, @NonNull Guideline guideline,
      @NonNull ConstraintLayout header, @NonNull ImageView imageViewSearch,
      @NonNull ExpandableListView garneTiaListView, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout noGeolocLayout, @NonNull ComposeView popupContent,
      @NonNull Button searchButton, @NonNull LinearLayout searchFullInput,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView textView2,
      @NonNull TextView titleTextView, @NonNull TextView titleTextView2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.geolocButton = geolocButton;
    this.guideline = guideline;
    this.header = header;
    this.imageViewSearch = imageViewSearch;
    this.garneTiaListView = garneTiaListView;
    this.linearLayout4 = linearLayout4;
    this.noGeolocLayout = noGeolocLayout;
    this.popupContent = popupContent;
    this.searchButton = searchButton;
    this.searchFullInput = searchFullInput;
    this.swipeContainer = swipeContainer;
    this.textView2 = textView2;
    this.titleTextView = titleTextView;
    this.titleTextView2 = titleTextView2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static GarneTiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarneTiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout root rather than the
    // parent, so bind always gets the right view; a given parent still supplies layout params. If
    // attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_near_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarneTiaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block straight to the exception code below.
    // Because id is assigned just before each search, it holds the id that failed whenever the
    // block is left early.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.geoloc_btn;
      TextView geolocButton = ViewBindings.findChildViewById(rootView, id);
      if (geolocButton == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView_search;
      ImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.garneTiaListView;
      ExpandableListView garneTiaListView = ViewBindings.findChildViewById(rootView, id);
      if (garneTiaListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, but it runs only
      // after the first six lookups succeed, so an earlier missing view is reported first.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.no_geoloc_layout;
      LinearLayout noGeolocLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (noGeolocLayout_ == null) {
        break missingId;
      }

      id = R.id.popup_content;
      ComposeView popupContent = ViewBindings.findChildViewById(rootView, id);
      if (popupContent == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchFullInput;
      LinearLayout searchFullInput = ViewBindings.findChildViewById(rootView, id);
      if (searchFullInput == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView2;
      TextView titleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootView_ for linearLayout4, and
      // the argument order must match the constructor.
      return new GarneTiaBinding((LinearLayout) rootView, backButton, geolocButton, guideline,
          header, imageViewSearch, garneTiaListView, rootView_, noGeolocLayout_, popupContent,
          searchButton, searchFullInput, swipeContainer, textView2, titleTextView, titleTextView2);
    }
    // Example: if backButton, geoloc_btn and guideline2 are all found but header is not, id holds
    // R.id.header here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and a layout lacking a
    // required view fails only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
