/*
 * Binds the item_alarm_create layout, whose root is a MaterialCardView, to its image and text
 * child views. Both inflate overloads end in bind, which looks up the two children in order. The
 * object is built only when both exist; otherwise bind throws NullPointerException with the
 * missing id's full resource name.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.airalarm.R;

public final class ItemAlarmCreateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final MaterialTextView tvAlarm;

  private ItemAlarmCreateBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView7,
      @NonNull MaterialTextView tvAlarm) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.tvAlarm = tvAlarm;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the card itself is returned for bind. A true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_alarm_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are absent, only imageView7 is reported, since its lookup comes first and the
    // break skips the rest.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      MaterialTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a MaterialCardView throws
      // ClassCastException only once both children were found.
      return new ItemAlarmCreateBinding((MaterialCardView) rootView, imageView7, tvAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
