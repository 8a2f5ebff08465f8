/*
 * Wraps the journey_summary_fragment layout. inflate builds it, and bind looks up imageView_buy,
 * recycler_view_pager and textView_journey_title, exposing them as final fields on a
 * ConstraintLayout root. bind either returns a binding with all three views present or throws a
 * NullPointerException naming the first missing one, so a returned binding never holds a null
 * field.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class JourneySummaryFragmentBinding implements ViewBinding {
  @NonNull
  public final ImageView imageViewBuy;

  @NonNull
  public final RecyclerView recyclerViewPager;

  @NonNull
  public final TextView textViewJourneyTitle;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private JourneySummaryFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageViewBuy, @NonNull RecyclerView recyclerViewPager,
      @NonNull TextView textViewJourneyTitle) {
    this.rootLayout = rootLayout;
    this.imageViewBuy = imageViewBuy;
    this.recyclerViewPager = recyclerViewPager;
    this.textViewJourneyTitle = textViewJourneyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static JourneySummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneySummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params during inflation. The root is attached only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.journey_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneySummaryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order. For example, if recycler_view_pager is absent, the block breaks with
    // id set to recycler_view_pager, and textView_journey_title is never searched.
    missingId: {
      id = R.id.imageView_buy;
      ImageView imageViewBuy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBuy == null) {
        break missingId;
      }

      id = R.id.recycler_view_pager;
      RecyclerView recyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPager == null) {
        break missingId;
      }

      id = R.id.textView_journey_title;
      TextView textViewJourneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewJourneyTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type fails this cast with
      // ClassCastException, but only after all three children were found.
      return new JourneySummaryFragmentBinding((ConstraintLayout) rootView, imageViewBuy,
          recyclerViewPager, textViewJourneyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
