/*
 * Binds the item_alarm layout, whose ConstraintLayout root holds two included layouts, into a
 * nested binding for each plus a reference to the root. bind finds each included root by id and
 * hands it to that layout's own bind. A gap inside an included layout is therefore reported by the
 * nested method, with the inner id.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.sydetix.airalarm.R;

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemAlarmInfoBinding itemAlarmInfo;

  @NonNull
  public final ItemAlarmSettingsBinding itemAlarmSettings;

  @NonNull
  public final ConstraintLayout waterContainer;

  private ItemAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAlarmInfoBinding itemAlarmInfo,
      @NonNull ItemAlarmSettingsBinding itemAlarmSettings,
      @NonNull ConstraintLayout waterContainer) {
    this.rootView = rootView;
    this.itemAlarmInfo = itemAlarmInfo;
    this.itemAlarmSettings = itemAlarmSettings;
    this.waterContainer = waterContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching is done by hand below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_alarm_info;
      View itemAlarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmInfo == null) {
        break missingId;
      }
      // Runs before item_alarm_settings is looked up, so a missing view inside the info layout
      // throws from ItemAlarmInfoBinding.bind first.
      ItemAlarmInfoBinding binditemAlarmInfo = ItemAlarmInfoBinding.bind(itemAlarmInfo);

      id = R.id.item_alarm_settings;
      View itemAlarmSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmSettings == null) {
        break missingId;
      }
      ItemAlarmSettingsBinding binditemAlarmSettings = ItemAlarmSettingsBinding.bind(itemAlarmSettings);

      // Same object as rootView and getRoot(), so it needs no id lookup. id still holds
      // R.id.item_alarm_settings here, but nothing reads it on this path.
      ConstraintLayout waterContainer = (ConstraintLayout) rootView;

      return new ItemAlarmBinding((ConstraintLayout) rootView, binditemAlarmInfo,
          binditemAlarmSettings, waterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
