/*
 * Binds the cell_line_perturbation layout, whose root is a MotionLayout holding elevator,
 * escalator and expand icons, an outage RecyclerView, a perturbation text and a child
 * ConstraintLayout. inflate creates the view and hands it to bind. bind searches six children in
 * order and casts the root once between the icon and list lookups. A missing child produces a
 * NullPointerException naming its id. The root MotionLayout is exposed twice, through getRoot and
 * the motionLayout field.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fr.selberex.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellLinePerturbationBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView imageViewElevator;

  @NonNull
  public final ImageView imageViewEscalator;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView outageList;

  @NonNull
  public final TextView textViewPerturbation;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * bind verifies imageViewExpand and passes it in, but it is not stored. rootView and
   * motionLayout always receive the same MotionLayout instance.
   */
  private CellLinePerturbationBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView imageViewElevator, @NonNull ImageView imageViewEscalator,
      @NonNull ImageView imageViewExpand, @NonNull MotionLayout motionLayout,
      @NonNull RecyclerView outageList, @NonNull TextView textViewPerturbation,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.imageViewElevator = imageViewElevator;
    this.imageViewEscalator = imageViewEscalator;
    this.motionLayout = motionLayout;
    this.outageList = outageList;
    this.textViewPerturbation = textViewPerturbation;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the same object as the motionLayout field.
    return rootView;
  }

  @NonNull
  public static CellLinePerturbationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLinePerturbationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is the MotionLayout rather than the
    // parent container.
    View root = inflater.inflate(R.layout.cell_line_perturbation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLinePerturbationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the last looked-up id.
    int id;
    // Example of the order: if outage_list is missing, the three image lookups have already
    // succeeded, id is R.id.outage_list, and textView_perturbation and view_root are never
    // searched.
    missingId: {
      id = R.id.imageView_elevator;
      ImageView imageViewElevator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewElevator == null) {
        break missingId;
      }

      id = R.id.imageView_escalator;
      ImageView imageViewEscalator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEscalator == null) {
        break missingId;
      }

      id = R.id.imageView_expand;
      ImageView imageViewExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpand == null) {
        break missingId;
      }

      // The root is cast instead of searched, so it cannot be missing. A root that is not a
      // MotionLayout throws ClassCastException here, after the three icons are found but before
      // outage_list is searched.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.outage_list;
      RecyclerView outageList = ViewBindings.findChildViewById(rootView, id);
      if (outageList == null) {
        break missingId;
      }

      id = R.id.textView_perturbation;
      TextView textViewPerturbation = ViewBindings.findChildViewById(rootView, id);
      if (textViewPerturbation == null) {
        break missingId;
      }

      id = R.id.view_root;
      // view_root is a nested ConstraintLayout found by id. It is a different view from the
      // MotionLayout returned by getRoot.
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Casting rootView again yields the same instance as motionLayout, which fills both root and
      // field.
      return new CellLinePerturbationBinding((MotionLayout) rootView, imageViewElevator,
          imageViewEscalator, imageViewExpand, motionLayout, outageList, textViewPerturbation,
          viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
