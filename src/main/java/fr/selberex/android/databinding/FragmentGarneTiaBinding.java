/*
 * Turns the fragment_near_stop layout into a typed holder of its views. inflate builds the view
 * tree from the layout resource, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each required child by id in a fixed order. It then either passes all of them to the
 * private constructor or throws a NullPointerException naming the first id it could not find. The
 * resulting object keeps the root, returned by getRoot, and a subset of the found views as public
 * final fields, and holds no other state.
 */
package fr.selberex.android.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentGarneTiaBinding implements ViewBinding {
  /**
   * Set once from the view given to bind. bind casts that view to ConstraintLayout, so a layout
   * whose root is of another type fails with ClassCastException and no binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and assigned only in the constructor. bind reaches the
   * constructor only after each lookup returned a view, so none of these fields is null once an
   * instance exists.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView geolocButton;

  @NonNull
  public final ExpandableListView garneTiaListView;

  @NonNull
  public final LinearLayout noGeolocLayout;

  @NonNull
  public final LinearLayout searchFullInput;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textView2;

  /**
   * garneTiaParent is the root view itself, so it is passed in twice, as rootView and as
   * garneTiaParent.
   */
  private FragmentGarneTiaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView geolocButton, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout header, @NonNull ImageView imageViewSearch,
      @NonNull ExpandableListView garneTiaListView, @NonNull ConstraintLayout garneTiaParent,
      @NonNull LinearLayout noGeolocLayout, @NonNull Button searchButton,
      @NonNull LinearLayout searchFullInput, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView textView2, @NonNull TextView titleTextView,
      @NonNull TextView titleTextView2, @NonNull TextView titleTextView3) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.geolocButton = geolocButton;
    this.garneTiaListView = garneTiaListView;
    this.noGeolocLayout = noGeolocLayout;
    this.searchFullInput = searchFullInput;
    this.swipeContainer = swipeContainer;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarneTiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarneTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies layout
    // params, and the inflater returns the layout root itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_near_stop, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. root is added
      // as the parent's last child before bind runs, so a missing view still throws with root
      // already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarneTiaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the id that failed.
    // Because the checks run in listed order, a layout lacking both header and textView2 reports
    // only header.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the descendants of rootView but never rootView itself. The cast
      // throws ClassCastException if the view with this id is not an ImageView.
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.geoloc_btn;
      TextView geolocButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (geolocButton == null) {
        break missingId;
      }

      // guideline2, header, imageViewSearch, searchButton and the three title views must exist in
      // the layout for bind to succeed, although the constructor stores none of them in a field.
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView_search;
      ImageView imageViewSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.garneTiaListView;
      ExpandableListView garneTiaListView = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (garneTiaListView == null) {
        break missingId;
      }

      // Taken from rootView directly instead of being looked up, because findChildViewById skips
      // the root. No null check follows, since rootView is declared non-null.
      ConstraintLayout garneTiaParent = (ConstraintLayout) rootView;

      id = R.id.no_geoloc_layout;
      LinearLayout noGeolocLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noGeolocLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchFullInput;
      LinearLayout searchFullInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchFullInput == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView2;
      TextView titleTextView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView2 == null) {
        break missingId;
      }

      id = R.id.titleTextView3;
      TextView titleTextView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView3 == null) {
        break missingId;
      }

      return new FragmentGarneTiaBinding((ConstraintLayout) rootView, backButton, geolocButton,
          guideline2, header, imageViewSearch, garneTiaListView, garneTiaParent, noGeolocLayout,
          searchButton, searchFullInput, swipeContainer, textView2, titleTextView, titleTextView2,
          titleTextView3);
    }
    // The message names the missing view, for example "fr.selberex.android:id/swipeContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
