/*
 * Collects typed references to the five child views of fragment_alarm under its ConstraintLayout
 * root: an ARIndicatorView, a ProgressBar, a MaterialButton named empty, a RecyclerView and a time
 * text. Both inflate methods funnel into bind. bind finds the views by id in that order and
 * returns a fully populated instance, or throws on the first one that is absent.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.arindicatorview.ARIndicatorView;

import ua.com.sydetix.airalarm.R;

/**
 * Binds R.layout.fragment_alarm: cards, indicator, progress, empty.
 */
public final class FragmentAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ARIndicatorView arIndicator;

  @NonNull
  public final ProgressBar circleCenter;

  @NonNull
  public final MaterialButton empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView tvTime;

  private FragmentAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ARIndicatorView arIndicator, @NonNull ProgressBar circleCenter,
      @NonNull MaterialButton empty, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView tvTime) {
    this.rootView = rootView;
    this.arIndicator = arIndicator;
    this.circleCenter = circleCenter;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is not yet part of any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the return value is the ConstraintLayout root.
    // When attachToParent is true the root is added below, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    int id;
    // On each null lookup, control jumps past the return to the code after the block, with id
    // naming that view.
    missingId: {
      id = R.id.ar_indicator;
      ARIndicatorView arIndicator = ViewBindings.findChildViewById(rootView, id);
      if (arIndicator == null) {
        break missingId;
      }

      id = R.id.circle_center;
      ProgressBar circleCenter = ViewBindings.findChildViewById(rootView, id);
      if (circleCenter == null) {
        break missingId;
      }

      id = R.id.empty;
      MaterialButton empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout. Any other root type throws ClassCastException, even
      // after all five lookups have succeeded.
      return new FragmentAlarmBinding((ConstraintLayout) rootView, arIndicator, circleCenter, empty,
          recyclerView, tvTime);
    }
    // Example: a layout lacking tv_time passes the first four lookups and then reports the
    // package:id/tv_time name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
