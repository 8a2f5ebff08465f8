/*
 * Binds the fragment_near_stop_results layout to typed view references. Callers get an instance
 * either from inflate, which builds the view tree and then delegates to bind, or by calling bind
 * on a view tree they already have. bind checks every required id below the root, in order, and
 * throws at the first one absent. On success it keeps the root for getRoot and exposes the list,
 * back button, map image, layout, stop name and number, and swipe container as final fields.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentGarneTiaResultsBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the incoming view to that class before building the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView garneTiaResultListView;

  @NonNull
  public final ImageView resultBackButton;

  @NonNull
  public final ImageView resultMap;

  @NonNull
  public final LinearLayout resultGarneTiaLayout;

  @NonNull
  public final TextView resultStopName;

  @NonNull
  public final TextView resultStopNumber;

  @NonNull
  public final SwipeRefreshLayout resultSwipeContainer;

  private FragmentGarneTiaResultsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arret,
      @NonNull ImageView imageViewStoparea, @NonNull RecyclerView garneTiaResultListView,
      @NonNull ImageView resultBackButton, @NonNull Guideline resultGuideline2,
      @NonNull ConstraintLayout resultHeader, @NonNull ConstraintLayout resultLinearLayout3,
      @NonNull ImageView resultMap, @NonNull LinearLayout resultGarneTiaLayout,
      @NonNull ConstraintLayout resultParent, @NonNull TextView resultStopName,
      @NonNull TextView resultStopNumber, @NonNull SwipeRefreshLayout resultSwipeContainer,
      @NonNull TextView resultTitleTextView, @NonNull TextView resultTitleTextView3) {
    // Only the views the class exposes are stored. The constructor is private, so every instance
    // comes from bind after all lookups succeeded.
    this.rootView = rootView;
    this.garneTiaResultListView = garneTiaResultListView;
    this.resultBackButton = resultBackButton;
    this.resultMap = resultMap;
    this.resultGarneTiaLayout = resultGarneTiaLayout;
    this.resultStopName = resultStopName;
    this.resultStopNumber = resultStopNumber;
    this.resultSwipeContainer = resultSwipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarneTiaResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarneTiaResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. The parent, if any, is used only
    // to build layout params for it.
    View root = inflater.inflate(R.layout.fragment_near_stop_results, parent, false);
    if (attachToParent) {
      // Attaching here, before bind, means a bind failure leaves root inside parent. parent must
      // not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarneTiaResultsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The label block ends either by return with a complete binding or by break. After a break, id
    // holds the last id tried, which is the one whose lookup returned null.
    missingId: {
      id = R.id.arret;
      // Looked up only to confirm it exists. Like imageViewStoparea, the guideline, header and
      // both title views, it is required but not kept in a field.
      TextView arret = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arret == null) {
        break missingId;
      }

      id = R.id.imageView_stoparea;
      ImageView imageViewStoparea = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewStoparea == null) {
        break missingId;
      }

      id = R.id.garneTiaResultListView;
      RecyclerView garneTiaResultListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (garneTiaResultListView == null) {
        break missingId;
      }

      id = R.id.result_backButton;
      ImageView resultBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultBackButton == null) {
        break missingId;
      }

      id = R.id.result_guideline2;
      Guideline resultGuideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (resultGuideline2 == null) {
        break missingId;
      }

      id = R.id.result_header;
      ConstraintLayout resultHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultHeader == null) {
        break missingId;
      }

      id = R.id.result_linearLayout3;
      // The cast requires the view with this id to be a ConstraintLayout or a subclass of it. Any
      // other class throws ClassCastException rather than taking the missing-view path.
      ConstraintLayout resultLinearLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultLinearLayout3 == null) {
        break missingId;
      }

      id = R.id.result_map;
      ImageView resultMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultMap == null) {
        break missingId;
      }

      id = R.id.result_garneTiaLayout;
      LinearLayout resultGarneTiaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultGarneTiaLayout == null) {
        break missingId;
      }

      // Not looked up, since findChildViewById never returns rootView itself. It is the same
      // object later stored as rootView.
      ConstraintLayout resultParent = (ConstraintLayout) rootView;

      id = R.id.result_stopName;
      TextView resultStopName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultStopName == null) {
        break missingId;
      }

      id = R.id.result_stopNumber;
      TextView resultStopNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultStopNumber == null) {
        break missingId;
      }

      id = R.id.resultSwipeContainer;
      // A lookup returns the first matching descendant it reaches, so if this id occurred more
      // than once only that first view would be bound.
      SwipeRefreshLayout resultSwipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultSwipeContainer == null) {
        break missingId;
      }

      id = R.id.result_titleTextView;
      TextView resultTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTextView == null) {
        break missingId;
      }

      id = R.id.result_titleTextView3;
      TextView resultTitleTextView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTextView3 == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view. The arguments follow the
      // constructor's parameter order.
      return new FragmentGarneTiaResultsBinding((ConstraintLayout) rootView, arret,
          imageViewStoparea, garneTiaResultListView, resultBackButton, resultGuideline2,
          resultHeader, resultLinearLayout3, resultMap, resultGarneTiaLayout, resultParent,
          resultStopName, resultStopNumber, resultSwipeContainer, resultTitleTextView,
          resultTitleTextView3);
    }
    // The resource name pinpoints the missing view, for example "fr.selberex.android:id/result_map".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id is reported as the same NullPointerException type, so only the message
    // tells which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
