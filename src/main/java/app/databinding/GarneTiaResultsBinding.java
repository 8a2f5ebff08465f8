/*
 * Binds the fragment_near_stop_results layout, which has a LinearLayout root, into final fields
 * for its header, stop details, swipe container, result list and popup host. Both inflate methods
 * end in bind, and bind can also be called on a root inflated elsewhere. Each required child is
 * found by id in a fixed order, and the first one missing aborts the build with an exception
 * naming its id. The root is also exposed as linearLayout4, so that field and getRoot return the
 * same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class GarneTiaResultsBinding {
  /**
   * Private root, read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arret;

  /**
   * Not found by id: bind assigns the root itself to this field.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView imageViewStoparea;

  /**
   * A RecyclerView shows no rows until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView garneTiaResultListView;

  /**
   * Hosts Compose content, which the caller sets after binding.
   */
  @NonNull
  public final ComposeView popupContent;

  @NonNull
  public final ImageView resultBackButton;

  @NonNull
  public final Guideline resultGuideline2;

  @NonNull
  public final ConstraintLayout resultHeader;

  @NonNull
  public final ConstraintLayout resultLinearLayout3;

  @NonNull
  public final ImageView resultMap;

  /**
   * Looked up by its own id rather than taken from the root, unlike linearLayout4.
   */
  @NonNull
  public final LinearLayout resultGarneTiaLayout;

  @NonNull
  public final TextView resultStopName;

  @NonNull
  public final TextView resultStopNumber;

  @NonNull
  public final SwipeRefreshLayout resultSwipeContainer;

  @NonNull
  public final TextView resultTitleTextView;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private GarneTiaResultsBinding(@NonNull LinearLayout rootView, @NonNull TextView arret,
      @NonNull LinearLayout linearLayout4, @NonNull ImageView imageViewStoparea,
      @NonNull RecyclerView garneTiaResultListView, @NonNull ComposeView popupContent,
      @NonNull ImageView resultBackButton, @NonNull Guideline resultGuideline2,
      @NonNull ConstraintLayout resultHeader, @NonNull ConstraintLayout resultLinearLayout3,
      @NonNull ImageView resultMap, @NonNull LinearLayout resultGarneTiaLayout,
      @NonNull TextView resultStopName, @NonNull TextView resultStopNumber,
      @NonNull SwipeRefreshLayout resultSwipeContainer, @NonNull TextView resultTitleTextView) {
    this.rootView = rootView;
    this.arret = arret;
    this.linearLayout4 = linearLayout4;
    this.imageViewStoparea = imageViewStoparea;
    this.garneTiaResultListView = garneTiaResultListView;
    this.popupContent = popupContent;
    this.resultBackButton = resultBackButton;
    this.resultGuideline2 = resultGuideline2;
    this.resultHeader = resultHeader;
    this.resultLinearLayout3 = resultLinearLayout3;
    this.resultMap = resultMap;
    this.resultGarneTiaLayout = resultGarneTiaLayout;
    this.resultStopName = resultStopName;
    this.resultStopNumber = resultStopNumber;
    this.resultSwipeContainer = resultSwipeContainer;
    this.resultTitleTextView = resultTitleTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarneTiaResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarneTiaResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root; parent, when given, still
    // supplies layout params. Passing true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_near_stop_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarneTiaResultsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the exception code, with id still holding the
    // failing id.
    missingId: {
      id = R.id.arret;
      TextView arret = ViewBindings.findChildViewById(rootView, id);
      if (arret == null) {
        break missingId;
      }

      // The cast comes right after the first lookup, so a root that is not a LinearLayout throws
      // ClassCastException, unless arret is missing, in which case the missing-view exception is
      // thrown first.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.imageView_stoparea;
      ImageView imageViewStoparea = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStoparea == null) {
        break missingId;
      }

      id = R.id.garneTiaResultListView;
      RecyclerView garneTiaResultListView = ViewBindings.findChildViewById(rootView, id);
      if (garneTiaResultListView == null) {
        break missingId;
      }

      // This id name is also used by the popup host in fragment_near_stop; each search runs only
      // within this root's tree, so the two do not clash.
      id = R.id.popup_content;
      ComposeView popupContent = ViewBindings.findChildViewById(rootView, id);
      if (popupContent == null) {
        break missingId;
      }

      id = R.id.result_backButton;
      ImageView resultBackButton = ViewBindings.findChildViewById(rootView, id);
      if (resultBackButton == null) {
        break missingId;
      }

      id = R.id.result_guideline2;
      Guideline resultGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (resultGuideline2 == null) {
        break missingId;
      }

      id = R.id.result_header;
      ConstraintLayout resultHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultHeader == null) {
        break missingId;
      }

      id = R.id.result_linearLayout3;
      ConstraintLayout resultLinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (resultLinearLayout3 == null) {
        break missingId;
      }

      id = R.id.result_map;
      ImageView resultMap = ViewBindings.findChildViewById(rootView, id);
      if (resultMap == null) {
        break missingId;
      }

      id = R.id.result_garneTiaLayout;
      LinearLayout resultGarneTiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultGarneTiaLayout == null) {
        break missingId;
      }

      id = R.id.result_stopName;
      TextView resultStopName = ViewBindings.findChildViewById(rootView, id);
      if (resultStopName == null) {
        break missingId;
      }

      id = R.id.result_stopNumber;
      TextView resultStopNumber = ViewBindings.findChildViewById(rootView, id);
      if (resultStopNumber == null) {
        break missingId;
      }

      id = R.id.resultSwipeContainer;
      SwipeRefreshLayout resultSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultSwipeContainer == null) {
        break missingId;
      }

      id = R.id.result_titleTextView;
      TextView resultTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTextView == null) {
        break missingId;
      }

      // The argument order must match the constructor: the root goes first as rootView and third
      // as linearLayout4.
      return new GarneTiaResultsBinding((LinearLayout) rootView, arret, rootView_,
          imageViewStoparea, garneTiaResultListView, popupContent, resultBackButton,
          resultGuideline2, resultHeader, resultLinearLayout3, resultMap, resultGarneTiaLayout,
          resultStopName, resultStopNumber, resultSwipeContainer, resultTitleTextView);
    }
    // Example: if every view down to resultStopName is found but resultStopNumber is not, id holds
    // R.id.result_stopNumber and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking any of these views fails only at run time, inside bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
