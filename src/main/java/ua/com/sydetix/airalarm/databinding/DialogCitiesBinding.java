/*
 * Provides typed access to the cities dialog's close image, MaterialButton and RecyclerView inside
 * a LinearLayout root. inflate builds the views from R.layout.dialog_cities and calls bind, which
 * finds each child in turn. Only when all three exist does it build the binding; otherwise it
 * throws an exception naming the missing view. Like the alert info dialog, it finds the list by
 * the camelCase id recyclerView.
 */
package ua.com.sydetix.airalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.com.sydetix.airalarm.R;

/**
 * Binds R.layout.dialog_cities: close, region list, maps button.
 */
public final class DialogCitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogCitiesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull MaterialButton materialButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.materialButton = materialButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cities, parent, false);
    // addView is called on parent directly, so parent can't be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitiesBinding bind(@NonNull View rootView) {
    // The check order is iv_close, materialButton, recyclerView. id keeps the last one tried, so
    // with the button and the list both missing, the message names materialButton.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three references are non-null here; the root must be a LinearLayout for the cast to
      // succeed.
      return new DialogCitiesBinding((LinearLayout) rootView, ivClose, materialButton,
          recyclerView);
    }
    // The resource name of the failing id is appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
