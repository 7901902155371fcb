/*
 * Holds typed references to the two buttons of the alert screen layout, together with its
 * LinearLayout root. inflate creates the tree from the layout resource and hands it to bind. bind
 * checks each required child in turn and either returns a holder or throws, naming the first child
 * it could not find. All fields are final, so a binding reflects one view tree for its whole life.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.com.sydetix.airalarm.R;

/**
 * Binds R.layout.activity_alert: a LinearLayout root with the next and settings buttons.
 */
public final class ActivityAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSettings;

  private ActivityAlertBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSettings) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSettings = btnSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alert, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, btn_next first and then btn_settings. If both are absent, the
    // exception names btn_next, since the block is left at the first failure.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      return new ActivityAlertBinding((LinearLayout) rootView, btnNext, btnSettings);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable. For example, it ends in id/btn_settings when only the settings button is missing.
    // The label and this local are both named missingId; Java keeps labels and variables in
    // separate namespaces, so they don't clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
