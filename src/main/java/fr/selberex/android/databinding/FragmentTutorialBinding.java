/*
 * Binds the fragment_tutorial layout, exposing a close icon, a ViewPager2 for the pages and a
 * TabLayout. inflate creates the tree and hands the root to bind, which requires all three child
 * ids and throws a NullPointerException naming the first one it cannot find.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ViewPager2 pagerTuto;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ViewPager2 pagerTuto, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.close = close;
    this.pagerTuto = pagerTuto;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; it must be non-null if attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks close, then pager_tuto, then tab_layout, so that order decides which id is named when
   * more than one is missing.
   */
  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pager_tuto;
      ViewPager2 pagerTuto = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pagerTuto == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, close, pagerTuto, tabLayout);
    }
    // id still holds the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
