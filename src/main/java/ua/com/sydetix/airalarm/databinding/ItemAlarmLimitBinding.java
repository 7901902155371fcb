/*
 * Binds the item_alarm_limit layout, a card holding two text views, to typed public fields. Either
 * inflate overload builds the view tree from the layout and passes its root to bind. bind looks up
 * each required child by id and builds the holder only when all of them are found; otherwise it
 * throws and names the first id it could not find. getRoot returns the card at the top of that
 * tree.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.airalarm.R;

public final class ItemAlarmLimitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so card and
   * getRoot() refer to one view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView materialTextView12;

  @NonNull
  public final MaterialTextView materialTextView13;

  private ItemAlarmLimitBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull MaterialTextView materialTextView12,
      @NonNull MaterialTextView materialTextView13) {
    this.rootView = rootView;
    this.card = card;
    this.materialTextView12 = materialTextView12;
    this.materialTextView13 = materialTextView13;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout
    // attributes on the root that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so bind always receives the
    // layout's own root and not the parent. The parent is passed only so the root gets layout
    // params that match it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_alarm_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmLimitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path when a required view is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any missing id can be reported.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.materialTextView12;
      MaterialTextView materialTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView12 == null) {
        break missingId;
      }

      id = R.id.materialTextView13;
      MaterialTextView materialTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView13 == null) {
        break missingId;
      }

      return new ItemAlarmLimitBinding((MaterialCardView) rootView, card, materialTextView12,
          materialTextView13);
    }
    // id still holds the last id tried, which is the one that failed. For example, if only the
    // second lookup returns null, the message names materialTextView13.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
